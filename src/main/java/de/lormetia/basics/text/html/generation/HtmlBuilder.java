/*
 * Builds HTML text through chained append calls on an XmlBuilder subclass; every method returns
 * the same builder, and the finished page is read with toString. A typical page starts with one of
 * the head methods, which write the doctype, open html and head, add title and stylesheet lines,
 * then close head and open body. Body content follows, and appendFoot closes body and html.
 * Headings written through appendH1 to appendH6 are counted per level and recorded with generated
 * ids, and insertContent or insertContentAtEnd later splices a linked table of contents built from
 * those records into the text. Form, table and script helpers write fixed tag and JavaScript
 * templates with caller values concatenated into the attributes.
 */
package de.lormetia.basics.text.html.generation;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.html.HtmlTool;
import de.lormetia.basics.text.xml.generation.XmlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Hilfsklasse zum Erzeugen von HTML-Code. Der Code wird nach Erzeugung mittels
 * der toString-Methode als String zurückgegeben.
 */
public class HtmlBuilder extends XmlBuilder
{
	/**
	 * Running counts of headings written through appendH1 to appendH6; they only grow and are
	 * never reset, and they feed both generateHeaderId and the top-link check in appendHeader.
	 */
	private int numberOfH1 = 0;
	private int numberOfH2 = 0;
	private int numberOfH3 = 0;
	private int numberOfH4 = 0;
	private int numberOfH5 = 0;
	private int numberOfH6 = 0;
	/**
	 * Every heading written so far, in writing order, with its level, text and id; buildContents
	 * reads this list to produce the table-of-contents links.
	 */
	private List<HtmlHeader> headers = new ArrayList<>();
	/**
	 * Set once a table of contents has been inserted; appendFoot then writes a link back to the
	 * page top before closing the body.
	 */
	private boolean hasContents = false;
	/**
	 * When true, every H1 after the first is preceded by a top link; hideTopLinks clears it, but
	 * the link written by appendFoot does not check this flag.
	 */
	private boolean showTopLink = true;

	/**
	 * Only affects headings appended afterwards, because the flag is read at the moment each H1 is
	 * written.
	 */
	public HtmlBuilder hideTopLinks() {
		showTopLink = false;
		return this;
	}

	/**
	 * The overrides of XmlBuilder methods here only narrow the return type to HtmlBuilder, so a
	 * chain can continue with the HTML-specific methods after them.
	 */
	@Override
	public HtmlBuilder increaseIndentationLevel() {
		super.increaseIndentationLevel();
		return this;
	}

	@Override
	public HtmlBuilder decreaseIndentationLevel() {
		super.decreaseIndentationLevel();
		return this;
	}

	@Override
	public HtmlBuilder setIndentationLevelToZero() {
		super.setIndentationLevelToZero();
		return this;
	}

	/**
	 * Setzt die Einrichtungsebene auf 2, da dann für geeignete Unterelemente,
	 * die in einem Tag verschachtelt vorliegen, das Code-Gefühl erhalten
	 * bleibt.
	 *
	 * Genutzt werden sollte das, wenn derlei Code in ein bereits existierendes
	 * HTML-Skelett eingefügt wird, welches direkt eingangs das HTML-Tag | HEAD
	 * | BODY | eröffnet.
	 */
	public HtmlBuilder createHtmlPartInBody() {
		// Level 2 matches the two enclosing elements html and body, so generated lines line up
		// with the body content; buildContents relies on this for the inserted table of contents.
		setIndentationLevel(2);
		return this;
	}

	@Override
	public HtmlBuilder clear() {
		super.clear();
		return this;
	}

	@Override
	public HtmlBuilder append(String text) {
		super.append(text);
		return this;
	}

	@Override
	public HtmlBuilder appendIndented(String text) {
		super.appendIndented(text);
		return this;
	}

	@Override
	public HtmlBuilder appendLn(String text) {
		super.appendLn(text);
		return this;
	}

	/**
	 * Fügt ggfs. mehrzeiligen Text ein. Der Text wird dazu an den
	 * Zeilenumbrüchen gesplittet und jede dieser Zeilen wird mit
	 * entsprechender Einrückung eingefügt.
	 */
	public HtmlBuilder appendMultipleLines(String linesToSplit) {
		// A final line break is stripped before splitting, so text ending in a newline does not
		// yield a trailing empty indented line.
		String lines = Text.removeLineBreakAtEndIfEndsWith(linesToSplit);
		List<String> list = Text.splitByLineBreaks(lines);
		// Each line is then written through the list overload and so receives the current
		// indentation.
		return appendMultipleLines(list);
	}

	@Override
	public HtmlBuilder appendMultipleLines(String... lines) {
		super.appendMultipleLines(lines);
		return this;
	}

	@Override
	public HtmlBuilder appendMultipleLines(List<String> lines) {
		super.appendMultipleLines(lines);
		return this;
	}

	@Override
	public HtmlBuilder append(int number) {
		super.append(number);
		return this;
	}

	@Override
	public HtmlBuilder appendIndented(int number) {
		super.appendIndented(number);
		return this;
	}

	@Override
	public HtmlBuilder appendLineBreak() {
		super.appendLineBreak();
		return this;
	}

	/**
	 * The tag is written with append rather than appendIndented, so it continues the current line;
	 * the break that follows ends that line.
	 */
	public HtmlBuilder appendHtmlLineBreak() {
		append("<br />");
		appendLineBreak();
		return this;
	}

	/**
	 * Open the HTML file with own CSS embedded in the head.
	 */
	@Deprecated
	public HtmlBuilder appendHeadWithOwnCss(final String pageTitle) {
		// The deprecated head variants differ only in the flags handed to the internal helpers:
		// whether a UTF-8 meta line is written, and which CSS source is used.
		boolean useUtf8 = false;
		return appendHeadWithOwnCssInternal(pageTitle, useUtf8);
	}

	@Deprecated
	public HtmlBuilder appendHeadWithOwnCssUtf8(final String pageTitle) {
		boolean useUtf8 = true;
		return appendHeadWithOwnCssInternal(pageTitle, useUtf8);
	}

	@Deprecated
	private HtmlBuilder appendHeadWithOwnCssInternal(final String pageTitle, final boolean useUtf8) {
		// Order matters: the optional meta line and the stylesheet belong inside the head opened
		// by appendUpperHeadPart, and appendLowerHeadPart must come last because it closes head
		// and opens body.
		appendUpperHeadPart(pageTitle);
        if (useUtf8) {
        	appendMetaUtf8();
        }
        appendOwnCssToHead();
        appendLowerHeadPart();
		return this;
	}

	/**
	 * Open the HTML file with default CSS format.css in the same directory.
	 */
	@Deprecated
	public HtmlBuilder appendHeadWithFormatCssInSameDirectory(final String pageTitle) {
		boolean useUtf8 = false;
		appendHeadWithFormatCssInSameDirectoryInternal(pageTitle, useUtf8);
		return this;
	}

	@Deprecated
	public HtmlBuilder appendHeadWithFormatCssInSameDirectoryUtf8(final String pageTitle) {
		boolean useUtf8 = true;
		appendHeadWithFormatCssInSameDirectoryInternal(pageTitle, useUtf8);
		return this;
	}

	@Deprecated
	private HtmlBuilder appendHeadWithFormatCssInSameDirectoryInternal(final String pageTitle, final boolean useUtf8) {
		appendUpperHeadPart(pageTitle);
        if (useUtf8) {
        	appendMetaUtf8();
        }
        // Links format.css relative to the page, so the stylesheet has to sit next to the
        // generated file.
        appendFormatInSameDirectoryCssToHead();
        appendLowerHeadPart();
		return this;
	}

	/**
	 * Open the HTML file with default CSS format.css in an upper directory.
	 */
	@Deprecated
	public HtmlBuilder appendHeadWithFormatCssInUpperDirectory(final String pageTitle) {
		boolean useUtf8 = false;
		appendHeadWithFormatCssInUpperDirectoryInternal(pageTitle, useUtf8);
		return this;
	}

	@Deprecated
	public HtmlBuilder appendHeadWithFormatCssInUpperDirectoryUtf8(final String pageTitle) {
		boolean useUtf8 = true;
		appendHeadWithFormatCssInUpperDirectoryInternal(pageTitle, useUtf8);
		return this;
	}

	@Deprecated
	private HtmlBuilder appendHeadWithFormatCssInUpperDirectoryInternal(final String pageTitle, final boolean useUtf8) {
		appendUpperHeadPart(pageTitle);
        if (useUtf8) {
        	appendMetaUtf8();
        }
        // The ../ prefix resolves format.css one directory above the page.
        appendFormatInUpperDirectoryCssToHead();
        appendLowerHeadPart();
		return this;
	}

	@Deprecated
	private HtmlBuilder appendUpperHeadPart(final String pageTitle) {
		// XHTML 1.0 Strict doctype, followed by one empty line.
		appendLn("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">");
		appendLineBreak();
        // The html start tag is written as a plain line with German language attributes, so the
        // indentation is raised by hand right after it to nest head inside.
        appendLn("<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"de\" lang=\"de\">");
		increaseIndentationLevel();
		appendOpeningTag("head");
		appendInTag("title", pageTitle);
		return this;
	}

	/**
	 * Open the HTML5 file with the given title and no CSS.
	 */
	public HtmlBuilder appendHtml5HeadWithTitle(final String pageTitle) {
		// Writes doctype, html, head and title, then at once closes head and opens body, leaving
		// the builder ready for body content.
		appendUpperHeadPartHtml5(pageTitle);
        appendLowerHeadPart();
		return this;
	}

	/**
	 * Open the HTML5 file with the given title and a CSS format filename.
	 */
	public HtmlBuilder appendHtml5HeadWithTitleAndCssFilename(final String pageTitle, final String cssFilename) {
		appendUpperHeadPartHtml5(pageTitle);
		// cssFilename goes straight into the href attribute, so it may be a relative path or a
		// full URL.
		appendMetaCssFilename(cssFilename);
        appendLowerHeadPart();
		return this;
	}

	/**
	 * Open the HTML5 file with a JavaScript in the header
	 */
	public HtmlBuilder appendHtml5HeadWithTitleCssFilenameAndJavaScript(final String pageTitle, final String cssFilename, final String javaScript) {
		appendUpperHeadPartHtml5(pageTitle);
		appendMetaCssFilename(cssFilename);
		// javaScript is written verbatim line by line at head indentation, so the caller has to
		// supply the surrounding script tags.
		appendMultipleLines(javaScript);
        appendLowerHeadPart();
		return this;
	}

	/**
	 * Open the HTML5 file with a JavaScript in the header
	 */
	public HtmlBuilder appendHtml5HeadWithTitleMultipleCssFilenameAndJavaScript(final String pageTitle, final List<String> cssFilenames, final String javaScript) {
		appendUpperHeadPartHtml5(pageTitle);
		// Stylesheets are linked in list order; for rules of equal specificity a later file
		// overrides an earlier one.
		for (String cssFilename : cssFilenames) {
			appendMetaCssFilename(cssFilename);
		}
		appendMultipleLines(javaScript);
        appendLowerHeadPart();
		return this;
	}

	/**
	 * Open the HTML5 file with additional lines in the header
	 */
	public HtmlBuilder appendHtml5HeadWithTitleMultipleCssFilenameAndAdditionalLines(final String pageTitle, final List<String> cssFilenames,
			final List<String> additionalLines) {
		appendUpperHeadPartHtml5(pageTitle);
		for (String cssFilename : cssFilenames) {
			appendMetaCssFilename(cssFilename);
		}
		// The additional lines are taken as finished markup and only indented, so they may hold
		// meta, script or any other head element.
		appendMultipleLines(additionalLines);
		appendLowerHeadPart();
		return this;
	}

	/**
	 * Open the HTML5 file with a JavaScript an multiple CSS files in the header
	 */
	public HtmlBuilder appendHtml5HeadWithTitleJavaScriptAndMultipleCssFilenames(final String pageTitle, final String javaScript, final String... cssFilenames) {
		appendUpperHeadPartHtml5(pageTitle);
		// Unlike the list variant the CSS names come as varargs after the script; passing none
		// gives a head without stylesheet links.
		for (final String cssFilename : cssFilenames) {
			appendMetaCssFilename(cssFilename);
		}
		appendMultipleLines(javaScript);
        appendLowerHeadPart();
		return this;
	}

	private HtmlBuilder appendUpperHeadPartHtml5(final String pageTitle) {
		// HTML5 doctype; html and head are then opened through appendOpeningTag, unlike the XHTML
		// path, which writes the html line by hand.
		appendLn("<!DOCTYPE html>");
		appendOpeningTag("html");
		appendOpeningTag("head");
		appendInTag("title", pageTitle);
		return this;
	}

	/**
	 * Add a Utf-8 meta tag to the head
	 */
	private HtmlBuilder appendMetaUtf8() {
        // <meta http-equiv="Content-Type" content="text/html; charset=utf-8">
		appendLn("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		return this;
	}

	/**
	 * Add a <link href="..format.css".../> to a HTML5 page
	 */
	private HtmlBuilder appendMetaCssFilename(final String cssFilename) {
		// <link href="..format.css" rel="stylesheet" type="text/css" />
		appendLn("<link href=\"" + cssFilename + "\" rel=\"stylesheet\" type=\"text/css\" />");
		return this;
	}

	private HtmlBuilder appendLowerHeadPart() {
		// Closes head, leaves one empty line and opens body; insertContent later searches the text
		// for the first "<body>".
		appendClosingTag("head");
        appendLineBreak();
        appendLineBreak();
		appendOpeningTag("body");
		return this;
	}

	private HtmlBuilder appendOwnCssToHead() {
		// Embeds a fixed stylesheet: colours and fonts for body and paragraphs, heading sizes from
		// 36pt for h1 down to 15pt for h6, and the monospace class that appendPTT uses.
		appendLn("<style>");
		appendLn("    body {");
		appendLn("           background-color:#E6E6FF;");
		appendLn("           color:#000096;");
		appendLn("           font-family:Verdana, sans-serif;");
		appendLn("           font-size:14pt;");
		appendLn("           margin-left:3%;");
		appendLn("           margin-right:3%;");
		appendLn("           color:#000096;");
		appendLn("         }");
		appendLn("    p    {");
		appendLn("           font-size:1em;");
		appendLn("           font-family:Verdana, sans-serif;");
		appendLn("           color:#000096;");
		appendLn("         }");
		appendLn("    h1   {");
		appendLn("           text-align: left;");
        appendLn("           font-size: 36pt;");
        appendLn("           font-weight: bold;");
        appendLn("           color:#000096;");
        appendLn("         }");
		appendLn("    h2   {");
		appendLn("           text-align: left;");
        appendLn("           font-size: 24pt;");
        appendLn("           font-weight: bold;");
        appendLn("           color:#000096;");
        appendLn("           margin-bottom:8;");
        appendLn("           margin-top:15;");
        appendLn("         }");
		appendLn("    h3   {");
        appendLn("           font-size: 20pt;");
        appendLn("           color:#000096;");
        appendLn("           margin-bottom:0;");
        appendLn("         }");
		appendLn("    h4   {");
        appendLn("           font-size: 18pt;");
        appendLn("           color:#000096;");
        appendLn("           margin-bottom:0;");
        appendLn("         }");
		appendLn("    h5   {");
        appendLn("           font-size: 16pt;");
        appendLn("           color:#000096;");
        appendLn("           margin-bottom:0;");
        appendLn("         }");
		appendLn("    h6   {");
        appendLn("           font-size: 15pt;");
        appendLn("           color:#000096;");
        appendLn("           margin-bottom:0;");
        appendLn("         }");
		appendLn("    .monospace { font-family: monospace; }");
		appendLn("</style>");
        // Empty line separating the style block from whatever follows in the head.
        appendLineBreak();
		return this;
	}

	private HtmlBuilder appendFormatInSameDirectoryCssToHead() {
		appendLn("<link href=\"format.css\" rel=\"stylesheet\" type=\"text/css\" />");
		return this;
	}

	private HtmlBuilder appendFormatInUpperDirectoryCssToHead() {
		appendLn("<link href=\"../format.css\" rel=\"stylesheet\" type=\"text/css\" />");
		return this;
	}

	/**
	 * div openers come in plain, class, id and id-with-class forms; each has to be balanced by one
	 * appendClosingDiv.
	 */
	public HtmlBuilder appendOpeningDiv() {
		appendOpeningTag("div");
		return this;
	}
	public HtmlBuilder appendOpeningDivWithClass(final String cssClass) {
		appendOpeningTagWithClass("div",  cssClass);
		return this;
	}
	public HtmlBuilder appendOpeningDivWithId(final String id) {
		appendOpeningTagWithId("div",  id);
		return this;
	}
	public HtmlBuilder appendOpeningDivWithIdAndClass(final String id, String cssClass) {
		appendOpeningTagWithIdAndClass("div", id, cssClass);
		return this;
	}

	public HtmlBuilder appendClosingDiv() {
		appendClosingTag("div");
		return this;
	}

	public HtmlBuilder appendOpeningOl() {
		appendOpeningTag("ol");
		return this;
	}

	public HtmlBuilder appendOpeningOlStart(int min) {
		// Builds the start attribute, e.g. min 5 gives <ol start="5">, so list numbering begins at
		// 5.
		String parameters = "start=\"" + min + "\"";
		appendOpeningTagWithParameters("ol", parameters);
		return this;
	}

	public HtmlBuilder appendClosingOl() {
		appendClosingTag("ol");
		return this;
	}

	public HtmlBuilder appendOpeningUl() {
		appendOpeningTag("ul");
		return this;
	}

	public HtmlBuilder appendClosingUl() {
		appendClosingTag("ul");
		return this;
	}

	public HtmlBuilder appendOpeningLi() {
		appendOpeningTag("li");
		return this;
	}

	public HtmlBuilder appendClosingLi() {
		appendClosingTag("li");
		return this;
	}

	/**
	 * Writes a whole list item on one line; use appendOpeningLi and appendClosingLi when the item
	 * holds nested elements.
	 */
	public HtmlBuilder appendLi(final String text) {
		appendInTag("li", text);
		return this;
	}

	public HtmlBuilder appendLi(final int number) {
		// The number is converted with Integer.toString, e.g. -3 becomes the item text -3.
		appendLi(Integer.toString(number));
		return this;
	}

	public HtmlBuilder appendOpeningTable() {
		appendOpeningTag("table");
		return this;
	}

	public HtmlBuilder appendOpeningTableWithBorderWidth(int borderWidth) {
		// borderWidth is written unchanged, e.g. 1 gives <table border="1">.
		String parameters = "border=\"" + borderWidth + "\"";
		appendOpeningTagWithParameters("table", parameters);
		return this;
	}

	public HtmlBuilder appendOpeningTableWithClass(final String cssClass) {
		appendOpeningTagWithClass("table", cssClass);
		return this;
	}

	public HtmlBuilder appendOpeningTableWithId(final String id) {
		appendOpeningTagWithId("table", id);
		return this;
	}

	public HtmlBuilder appendClosingTable() {
		appendClosingTag("table");
		return this;
	}

	public HtmlBuilder appendOpeningThead() {
		appendOpeningTag("thead");
		return this;
	}

	public HtmlBuilder appendClosingThead() {
		appendClosingTag("thead");
		return this;
	}

	public HtmlBuilder appendOpeningTbody() {
		appendOpeningTag("tbody");
		return this;
	}

	/**
	 * Fügt ein tbody mit CSS-Code ein. Das sollte möglichst vermieden werden.
	 */
	@Deprecated
	public HtmlBuilder appendOpeningTbody(String css) {
		// css is placed inside a double-quoted style attribute exactly as given.
		String parameters = "style=\"" + css + "\"";
		appendOpeningTagWithParameters("tbody", parameters);
		return this;
	}

	public HtmlBuilder appendClosingTbody() {
		appendClosingTag("tbody");
		return this;
	}

	public HtmlBuilder appendOpeningTfoot() {
		appendOpeningTag("tfoot");
		return this;
	}

	public HtmlBuilder appendClosingTfoot() {
		appendClosingTag("tfoot");
		return this;
	}

	public HtmlBuilder appendOpeningTr() {
		appendOpeningTag("tr");
		return this;
	}

	public HtmlBuilder appendOpeningTrWithClass(final String cssClass) {
		appendOpeningTagWithClass("tr", cssClass);
		return this;
	}

	public HtmlBuilder appendClosingTr() {
		appendClosingTag("tr");
		return this;
	}

	public HtmlBuilder appendOpeningTh() {
		appendOpeningTag("th");
		return this;
	}

	public HtmlBuilder appendClosingTh() {
		appendClosingTag("th");
		return this;
	}

	/**
	 * Writes a complete header cell per call; appendOpeningTh and appendClosingTh are for cells
	 * with nested content.
	 */
	public HtmlBuilder appendTh(final String headerText) {
		appendInTag("th", headerText);
		return this;
	}

	public HtmlBuilder appendTh(final String headerText, final String cssClass) {
		appendInTagWithClass("th", headerText, cssClass);
		return this;
	}

	public HtmlBuilder appendLeftAlignedTh(final String text) {
		// Alignment uses the align attribute rather than CSS, e.g. text Name gives <th
		// align="left">Name</th>.
		appendInTagWithParameters("th", text, "align=\"left\"");
		return this;
	}

	public HtmlBuilder appendLeftAlignedThWithClass(final String text, final String cssClass) {
		// The class attribute is written before align, e.g. ("Name", "c") gives <th class="c"
		// align="left">Name</th>.
		appendInTagWithParameters("th", text,
				"class=\"" + cssClass + "\"",
				"align=\"left\"");
		return this;
	}

	public HtmlBuilder appendRightAlignedTh(final String text) {
		appendInTagWithParameters("th", text, "align=\"right\"");
		return this;
	}

	public HtmlBuilder appendOpeningTd() {
		appendOpeningTag("td");
		return this;
	}

	public HtmlBuilder appendClosingTd() {
		appendClosingTag("td");
		return this;
	}

	public HtmlBuilder appendTd(String dataText) {
		appendInTag("td", dataText);
		return this;
	}

	public HtmlBuilder appendTd(final String dataText, final String cssClass) {
		appendInTagWithClass("td", dataText, cssClass);
		return this;
	}

	public HtmlBuilder appendRightAlignedTd(final String text) {
		appendInTagWithParameters("td", text, "align=\"right\"");
		return this;
	}

	public HtmlBuilder appendTd(final int number) {
		appendTd(Integer.toString(number));
		return this;
	}

	public HtmlBuilder appendHeaderRow(final List<String> headers) {
		// One tr with one th per entry in list order; an empty list writes an empty row.
		appendOpeningTr();
		for (String header : headers) {
			appendTh(header);
		}
		appendClosingTr();
		return this;
	}

	public HtmlBuilder appendHeaderRow(final String... headers) {
		// The varargs are turned into a list and handed to the list overload, so both forms
		// produce identical output.
		List<String> list = CollectionsHelper.stringArrayToList(headers);
		return appendHeaderRow(list );
	}

	public HtmlBuilder appendLeftAlignedHeaderRow(final List<String> headers) {
		appendOpeningTr();
		for (String header : headers) {
			appendLeftAlignedTh(header);
		}
		appendClosingTr();
		return this;
	}

	public HtmlBuilder appendLeftAlignedHeaderRow(final String... headers) {
		List<String> list = CollectionsHelper.stringArrayToList(headers);
		return appendLeftAlignedHeaderRow(list);
	}

	public HtmlBuilder appendDataRow(final List<String> headers) {
		// Each entry becomes a td cell in list order, wrapped in one tr.
		appendOpeningTr();
		for (String header : headers) {
			appendTd(header);
		}
		appendClosingTr();
		return this;
	}

	public HtmlBuilder appendDataRow(final String... headers) {
		List<String> list = CollectionsHelper.stringArrayToList(headers);
		return appendDataRow(list);
	}

	/**
	 * appendOpeningBlockquote and appendClosingBlockquote below are aliases that delegate to this
	 * pair.
	 */
	public HtmlBuilder appendOpeningQuote() {
		appendOpeningTag("blockquote");
		return this;
	}

	public HtmlBuilder appendClosingQuote() {
		appendClosingTag("blockquote");
		return this;
	}

	public HtmlBuilder appendOpeningBlockquote() {
		return appendOpeningQuote();
	}

	public HtmlBuilder appendClosingBlockquote() {
		return appendClosingQuote();
	}

	public HtmlBuilder appendH1(final String text) {
		// The counter is raised before appendHeader, so the generated id already counts this
		// heading, e.g. the first H1 gets id1.
		numberOfH1++;
		return appendHeader(HtmlHeaderType.H1, text);
	}

	public HtmlBuilder appendH2(final String text) {
		// Raised before the id is built, so the first H2 after the first H1 gets id1_1.
		numberOfH2++;
		return appendHeader(HtmlHeaderType.H2, text);
	}

	public HtmlBuilder appendH3(final String text) {
		// Same pattern for level 3; e.g. the first H3 under id1_1 gets id1_1_1.
		numberOfH3++;
		return appendHeader(HtmlHeaderType.H3, text);
	}

	public HtmlBuilder appendH4(final String text) {
		numberOfH4++;
		return appendHeader(HtmlHeaderType.H4, text);
	}

	public HtmlBuilder appendH5(final String text) {
		numberOfH5++;
		return appendHeader(HtmlHeaderType.H5, text);
	}

	public HtmlBuilder appendH6(final String text) {
		numberOfH6++;
		return appendHeader(HtmlHeaderType.H6, text);
	}

	private HtmlBuilder appendHeader(final HtmlHeaderType headerType, final String text) {
		// numberOfH1 already includes the heading being written, so > 1 means every H1 except the
		// first gets a top link in front of it, unless top links are hidden.
		if (headerType == HtmlHeaderType.H1 && numberOfH1 > 1 && showTopLink) {
			appendToTopLink();
		}
		String id = generateHeaderId(headerType);
		// The heading is recorded before its tag is written; buildContents later turns this record
		// into a link aimed at the same id.
		headers.add(new HtmlHeader(headerType, text, id));
		// The separating line break before the heading depends on whether the current length
		// differs from the value getLengthAtLastIncrease reports.
		if (length() != getLengthAtLastIncrease()) {
			appendLineBreak();
		}
		String tag = headerType.getHtml();
        // The id attribute makes the heading a link target, e.g. for id1_2 the element carries
        // id="id1_2".
        appendInTagWithId(tag, text, id);
		return this;
	}

	public HtmlBuilder appendToTopLink() {
		// Points at the fragment #top with the German text for back to the page start.
		appendLink("#top", "Zum Seitenanfang");
		return this;
	}

	public HtmlBuilder appendLink(String url, String description) {
		// url goes into href and description becomes the element content, so description may
		// contain markup.
		appendInTagWithParameters("a", description, "href=\"" + url + "\"");
		return this;
	}

	public HtmlBuilder appendLinkWithClass(String url, String description, String cssClass) {
		appendInTagWithParameters("a",
				description,
				"class=\"" + cssClass + "\"",
				"href=\"" + url + "\"");
		return this;
	}

	public HtmlBuilder appendLinkWithClassAndScript(String url, String description, String cssClass, String onClick) {
		appendInTagWithParameters("a",
				description,
				"class=\"" + cssClass + "\"",
				"href=\"" + url + "\"",
				"onclick=\"" + onClick + "\"");
		return this;
	}

	public HtmlBuilder appendLinkWithoutUrlWithClassAndScript(String description, String cssClass, String onClick) {
		// Without an href the anchor acts only through its onclick script.
		appendInTagWithParameters("a",
				description,
				"class=\"" + cssClass + "\"",
				"onclick=\"" + onClick + "\"");
		return this;
	}

	private HtmlBuilder appendLinkWithoutIndentation(String url, String description) {
		// Used only by buildContents, which has already written the entry's indentation text, so
		// the anchor starts right there; indentation and an XHTML break follow, so each entry ends
		// with its own <br /> line.
		appendInTagWithParametersWithoutIndentation("a", description, "href=\"" + url + "\"");
		appendSpaces();
		appendHtmlLineBreak();
		return this;
	}

	private String generateHeaderId(final HtmlHeaderType headerType) {
		String id;
		// Each level joins the counts of all levels up to it with underscores, and counts run over
		// the whole page: H1, H2, H2, H3 give id1, id1_1, id1_2, id1_2_1, and a following H1 and
		// H2 give id2 and id2_3. Because each level's own count rises with every heading of that
		// level, ids never repeat within one builder.
		if (headerType == HtmlHeaderType.H1) {
			id = "id" + numberOfH1;
		} else if (headerType == HtmlHeaderType.H2) {
			id = "id" + numberOfH1 + "_" + numberOfH2;
		} else if (headerType == HtmlHeaderType.H3) {
			id = "id" + numberOfH1 + "_" + numberOfH2 + "_" + numberOfH3;
		} else if (headerType == HtmlHeaderType.H4) {
			id = "id" + numberOfH1 + "_" + numberOfH2 + "_" + numberOfH3 + "_" + numberOfH4;
		} else if (headerType == HtmlHeaderType.H5) {
			id = "id" + numberOfH1 + "_" + numberOfH2 + "_" + numberOfH3 + "_" + numberOfH4
					+ "_" + numberOfH5;
		} else if (headerType == HtmlHeaderType.H6) {
			id = "id" + numberOfH1 + "_" + numberOfH2 + "_" + numberOfH3 + "_" + numberOfH4
					+ "_" + numberOfH5 + "_" + numberOfH6;
		} else {
			// Reached for any other value, including null, since all six levels are handled above.
			throw new RuntimeException("Unknown header type '" + headerType + "'!");
		}
		return id;
	}

	public HtmlBuilder appendP(final String text) {
		appendInTag("p", text);
		return this;
	}

	public HtmlBuilder appendPWithClass(final String text, final String cssClass) {
		appendInTagWithClass("p", text, cssClass);
		return this;
	}

	public HtmlBuilder appendOpeningP() {
		appendOpeningTag("p");
		return this;
	}

	public HtmlBuilder appendOpeningP(final String cssClass) {
		appendOpeningTagWithClass("p", cssClass);
		return this;
	}

	public HtmlBuilder appendClosingP() {
		appendClosingTag("p");
		return this;
	}

	public HtmlBuilder appendPTT(final String text) {
		// The monospace class is the one defined in the stylesheet embedded by appendOwnCssToHead.
		appendInTagWithParameters("p", text, "class=\"monospace\"");
		return this;
	}

	@Deprecated
	public HtmlBuilder appendSmallP(final String text) {
		// Inline style with a fixed font size; the colour variants below instead wrap the text
		// through HtmlTool before putting it into a paragraph.
		appendInTagWithParameters("p", text, "style=\"font-size:x-small\"");
		return this;
	}

	@Deprecated
	public HtmlBuilder appendLargeP(final String text) {
		appendInTagWithParameters("p", text, "style=\"font-size:large\"");
		return this;
	}

	@Deprecated
	public HtmlBuilder appendPGreen(final String text) {
		appendP(HtmlTool.green(text));
		return this;
	}

	@Deprecated
	public HtmlBuilder appendPRed(final String text) {
		appendP(HtmlTool.red(text));
		return this;
	}

	@Deprecated
	public HtmlBuilder appendPOrange(final String text) {
		appendP(HtmlTool.orange(text));
		return this;
	}

	@Override
	public HtmlBuilder appendInTag(final String tag, final String text) {
		super.appendInTag(tag, text);
		return this;
	}

	protected HtmlBuilder appendInTagWithClass(final String tag,
			final String text, final String cssClass) {
		// Shared by the class-bearing helpers such as appendTd, appendTh, appendPWithClass and
		// appendSpanWithClass.
		appendInTagWithParameters(tag, text, "class=\"" + cssClass + "\"");
		return this;
	}

	protected HtmlBuilder appendInTagWithId(final String tag,
			final String text, final String cssId) {
		// Used by appendHeader and appendSpanWithId to write the id attribute.
		appendInTagWithParameters(tag, text, "id=\"" + cssId + "\"");
		return this;
	}

	protected HtmlBuilder appendInTagWithParameters(final String tag,
			final String text, final String... params) {
		// Indentation first, then the whole element on one line; the part without indentation is
		// what buildContents reuses for its links.
		appendSpaces();
		appendInTagWithParametersWithoutIndentation(tag, text, params);
		return this;
	}

	private HtmlBuilder appendInTagWithParametersWithoutIndentation(final String tag,
			final String text, final String... params) {
		// Writes <tag p1 p2>text</tag> and a line break, e.g. ("a", "Home", "href=\"/\"") gives <a
		// href="/">Home</a>; with no parameters it gives a plain <tag>text</tag>.
		append("<");
		append(tag);
		// Each parameter gets one leading space, so parameters are passed complete, as
		// name="value" or a bare word such as required.
		for (final String param : params) {
			append(" ").append(param);
		}
		append(">");
		append(text);
		append("</");
		append(tag);
		append(">");
		appendLineBreak();
		return this;
	}

	public HtmlBuilder appendInTagWithParametersWithoutText(final String tag,
			final String... params) {
		appendSpaces();
		// Self-closing form, e.g. ("input", "id=\"x\"") writes <input id="x"/> with no space
		// before the slash.
		append("<");
		append(tag);
		for (final String param : params) {
			append(" ").append(param);
		}
		append("/>");
		appendLineBreak();
		return this;
	}

	public HtmlBuilder appendInTagWithoutText(final String tag) {
		appendSpaces();
		// Writes the tag with a space before the slash, e.g. <hr /> for appendLine.
		append("<");
		append(tag);
		append(" />");
		appendLineBreak();
		return this;
	}

	public HtmlBuilder appendFoot() {
		// Closes the document and is meant to be called last: body and html opened by the head
		// methods are closed in reverse order.
		appendLineBreak();
		// Only true after insertContent or insertContentAtEnd ran; insertContentAtEnd needs the
		// </body> this method writes, so after that variant this top link is never produced.
		if (hasContents) {
			appendToTopLink();
		}

		appendClosingTag("body");
		appendClosingTag("html");
		return this;
	}

	/**
	 * Fügt eine Trennlinie mit leeren Absätzen davor und danach ein.
	 */
	public HtmlBuilder appendSeparatoringLine() {
		// Two empty paragraphs above the rule and one below give vertical spacing around it.
		appendP("");
		appendP("");
		appendLine();
		appendP("");
		return this;
	}

	public HtmlBuilder appendLine() {
		appendInTagWithoutText("hr");
		return this;
	}

	public HtmlBuilder append(StringBuilder otherBuilder) {
		// The other text is split into lines and re-indented at this builder's current level, so
		// its own indentation is kept and the current level is added.
		appendMultipleLines(otherBuilder.toString());
		return this;
	}

	public HtmlBuilder append(HtmlBuilder otherBuilder) {
		// Only the text is copied; the other builder's recorded headings are not merged, so they
		// do not appear in this builder's table of contents.
		appendMultipleLines(otherBuilder.toString());
		return this;
	}

	public HtmlBuilder appendPre(final String text) {
		appendInTag("pre", text);
		return this;
	}

	public HtmlBuilder appendOpeningPre() {
		appendOpeningTag("pre");
		return this;
	}

	public HtmlBuilder appendClosingPre() {
		appendClosingTag("pre");
		return this;
	}

	public HtmlBuilder insertContent() {
		String body = "<body>";
		// Only the first "<body>" is used; the contents go directly after its closing bracket,
		// e.g. a match at index 120 plus the tag length 6 gives insertion point 126.
		int bodyStartIndex = indexOf(body);
		if (bodyStartIndex == -1) {
			throw new RuntimeException("Kein Body-Tag im Html gefunden!");
		}
		int bodyEndIndex = bodyStartIndex + body.length();
		// headers must already hold every heading, so this runs after the body content is written;
		// headings added later are missing from the contents.
		insert(bodyEndIndex, buildContents());
		hasContents = true;
		return this;
	}

	public HtmlBuilder insertContentAtEnd() {
		String body = "</body>";
		// The contents go in front of </body>, so appendFoot must have been called first or the
		// exception below is thrown.
		int bodyStartIndex = indexOf(body);
		if (bodyStartIndex == -1) {
			throw new RuntimeException("Kein schließendes Body-Tag im Html gefunden!");
		}
		// The inserted text ends in a line break, so the four spaces re-indent </body>, whose
		// original indentation now stands before the inserted contents.
		insert(bodyStartIndex, buildContents() + "    ");
		hasContents = true;
		return this;
	}

	private String buildContents() {
		// A separate builder is used, so its heading counters and list stay empty and the Inhalt
		// heading written through appendInTag is never listed itself.
		HtmlBuilder contentBuilder = new HtmlBuilder();
		contentBuilder.createHtmlPartInBody()
				.appendLineBreak()
				.appendInTag("h1", "Inhalt");
		// Each entry starts with the header's indentation text, followed by an anchor to # plus
		// the id, e.g. #id1_2, with the heading text as link text.
		for (HtmlHeader header : headers) {
			contentBuilder
					.appendIndented(header.getContentIndentation())
					.appendLinkWithoutIndentation("#" + header.getId(), header.getText());
		}
		return contentBuilder.toString();
	}

	public HtmlBuilder appendVerticalSpace() {
		// The paragraph holds a non-breaking space, so it always has one line of content.
		appendInTag("p", "&nbsp;");
		return this;
	}

	public HtmlBuilder appendOpeningForm(final String nameOfTheForm, final String url) {
		// Both form openers post with UTF-8 accept-charset; the flag only decides whether
		// target="_blank" is added.
		boolean openSeachesInNewTab = false;
		return appendOpeningFormInternal(nameOfTheForm, url, openSeachesInNewTab);
	}


	public HtmlBuilder appendOpeningFormOpeningInNewTab(final String nameOfTheForm, final String url) {
		boolean openSeachesInNewTab = true;
		return appendOpeningFormInternal(nameOfTheForm, url, openSeachesInNewTab);
	}

	private HtmlBuilder appendOpeningFormInternal(final String nameOfTheForm,
			final String url, boolean openSeachesInNewTab) {
		// Attribute order in the tag is name, action, accept-charset, method and then the optional
		// target.
		List<String> parameters = CollectionsHelper.buildListFrom(
				"name=\"" + nameOfTheForm + "\"",
				"action=\"" + url + "\"",
				"accept-charset=\"UTF-8\"",
				"method=\"post\"");
		if (openSeachesInNewTab) {
			// Added after method, so it is the last attribute of the form tag.
			parameters.add("target=\"_blank\"");
		}
		appendOpeningTagWithParameters("form", parameters);
		return this;
	}

	public HtmlBuilder appendOpenNamelessForm(final String url, String cssClass) {
		appendOpeningTagWithParameters("form",
				"class=\"" + cssClass + "\"",
				"action=\"" + url + "\"",
				"accept-charset=\"UTF-8\"",
				"method=\"post\"");
		return this;
	}

	public HtmlBuilder appendOpenUpdateForm(final String url, String cssClass) {
		// multipart/form-data encoding is what lets file inputs in this form be sent.
		appendOpeningTagWithParameters("form",
				"class=\"" + cssClass + "\"",
				"action=\"" + url + "\"",
				"accept-charset=\"UTF-8\"",
				"method=\"post\"",
				"enctype=\"multipart/form-data\"");
		return this;
	}

	public HtmlBuilder appendClosingForm() {
		appendClosingTag("form");
		return this;
	}

	public HtmlBuilder appendOpeningFieldset(final String title) {
		// The legend is written right after the fieldset opens, making it the fieldset's first
		// child.
		appendOpeningTag("fieldset");
		appendInTag("legend", title);
		return this;
	}

	public HtmlBuilder appendClosingFieldset() {
		appendClosingTag("fieldset");
		return this;
	}

	/**
	 * type is free text, for example submit, reset or button.
	 */
	public HtmlBuilder appendButtonWithType(final String type, final String text) {
		appendInTagWithParameters("button", text, "type=\"" + type + "\"");
		return this;
	}

	public HtmlBuilder appendButtonWithTypeAndAdditionalParams(final String type,
			final String text, final String... additionalParameters) {
		// The type attribute is placed in front of the extra parameters, e.g. ("button", "Go",
		// "name=\"b\"") writes type first and name second.
		String[] params = CollectionsHelper.appendInfrontOfArray("type=\"" + type + "\"", additionalParameters);
		appendInTagWithParameters("button", text, params);
		return this;
	}

	public HtmlBuilder appendLabel(final String field, final String fieldTitle) {
		// The for attribute must equal the id of the input it labels; appendInput uses the field
		// for id, so passing the same field links the two.
		appendInTagWithParameters("label", fieldTitle, "for=\"" + field +"\"");
		return this;
	}

	public HtmlBuilder appendLabelWithClass(final String field,
			final String fieldTitle, final String cssClass) {
		appendInTagWithParameters("label", fieldTitle,
				"class=\"" + cssClass + "\"",
				"for=\"" + field +"\"");
		return this;
	}

	public HtmlBuilder appendInput(final String field) {
		// id and name both get the field value, so a label with for=field applies and the
		// submitted parameter is called field.
		appendInTagWithParametersWithoutText(
				"input",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"");
		return this;
	}

	public HtmlBuilder appendInputWithClass(final String field, final String cssClass) {
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"");
		return this;
	}

	/**
	 * value is written as given inside double quotes, and the box starts filled with it.
	 */
	public HtmlBuilder appendInputWithValue(final String field, final String value) {
		appendInTagWithParametersWithoutText(
				"input",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"value=\"" +  value + "\"");
		return this;
	}

	public HtmlBuilder appendInputWithClassAndValue(final String field,
			final String cssClass, final String value) {
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"value=\"" +  value + "\"");
		return this;
	}

	public HtmlBuilder appendRequiredInputWithClassAndValue(final String field,
			final String cssClass, final String value) {
		// required is written as a bare attribute without a value, so the browser refuses to
		// submit an empty field.
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"value=\"" +  value + "\"",
				"required");
		return this;
	}

	/**
	 * The placeholder is shown only while the field is empty and is not submitted.
	 */
	public HtmlBuilder appendInputWithClassAndPlaceholder(final String field,
			final String cssClass, final String placeholder) {
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"placeholder=\"" +  placeholder + "\"");
		return this;
	}

	public HtmlBuilder appendRequiredInputWithClassAndPlaceholder(final String field,
			final String cssClass, final String placeholder) {
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"placeholder=\"" +  placeholder + "\"",
				"required");
		return this;
	}

	public HtmlBuilder appendRequiredInputWithClassPlaceholderAndPattern(
			final String field, final String cssClass,
			final String placeholder, final String pattern) {
		// pattern is a regular expression the browser matches against the whole value before
		// submitting.
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"placeholder=\"" +  placeholder + "\"",
				"pattern=\"" +  pattern + "\"",
				"required");
		return this;
	}

	public HtmlBuilder appendPasswordInputWithClassPlaceholderAndMinLength(
			final String field, final String cssClass,
			final String placeholder, final int minLength) {
		// minLength is written as a number, e.g. 8 gives minlength="8"; type password hides the
		// typed characters.
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"type=\"password\"",
				"placeholder=\"" +  placeholder + "\"",
				"minlength=\"" + minLength + "\"");
		return this;
	}

	public HtmlBuilder appendRequiredPasswordInputWithClassPlaceholderAndMinLength(
			final String field, final String cssClass,
			final String placeholder, final int minLength) {
		// Same tag as the previous method plus the bare required attribute.
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"type=\"password\"",
				"placeholder=\"" +  placeholder + "\"",
				"minlength=\"" + minLength + "\"",
				"required");
		return this;
	}

	public HtmlBuilder appendEmailInputWithClassPlaceholder(
			final String field, final String cssClass,
			final String placeholder) {
		// type email lets the browser check the address format before submitting.
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"type=\"email\"",
				"placeholder=\"" +  placeholder + "\"");
		return this;
	}

	public HtmlBuilder appendRequiredEmailInputWithClassAndPlaceholder(
			final String field, final String cssClass,
			final String placeholder) {
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"type=\"email\"",
				"placeholder=\"" +  placeholder + "\"",
				"required");
		return this;
	}

	public HtmlBuilder appendRequiredEmailInputWithClassAndValue(
			final String field, final String cssClass, final String value) {
		appendInTagWithParametersWithoutText(
				"input",
				"class=\"" + cssClass + "\"",
				"id=\"" + field + "\"",
				"name=\"" + field + "\"",
				"type=\"email\"",
				"value=\""+  value + "\"",
				"required");
		return this;
	}

	public HtmlBuilder appendInputCheckbox(final String field, final boolean selected) {
		String[] params = {
				"id=\"" + field + "\"",
				"type=\"checkbox\"",
				"name=\"" + field + "\""
		};
		// The bare checked attribute is appended only when selected; otherwise the box renders
		// unchecked.
		if (selected) {
			params = CollectionsHelper.appendAtEndOfArray(params, "checked");
		}
		appendInTagWithParametersWithoutText("input", params);
		return this;
	}

	public HtmlBuilder appendInputCheckboxWithOnClickScript(final String field,
			final boolean selected, final String jsCall) {
		// jsCall is prefixed with javascript: inside the onclick attribute.
		String[] params = {
				"id=\"" + field + "\"",
				"type=\"checkbox\"",
				"name=\"" + field + "\"",
				"onclick=\"javascript: " + jsCall + "\""
		};
		if (selected) {
			params = CollectionsHelper.appendAtEndOfArray(params, "checked");
		}
		appendInTagWithParametersWithoutText("input", params);
		return this;
	}

	public HtmlBuilder appendInputRadioButton(final String field,
			final String buttonGroupName, final boolean selected) {
		// name carries the group, so radio buttons sharing buttonGroupName exclude each other;
		// value is the field, which is what the form submits for the chosen button.
		String[] params = {
				"id=\"" + field + "\"",
				"type=\"radio\"",
				"name=\"" + buttonGroupName + "\"",
				"value=\"" + field + "\""
		};
		if (selected) {
			params = CollectionsHelper.appendAtEndOfArray(params, "checked");
		}
		appendInTagWithParametersWithoutText("input", params);
		return this;
	}

	public HtmlBuilder appendHiddenField(final String name, final String value) {
		// Hidden fields get no id, only name and value.
		appendInTagWithParametersWithoutText("input",
				"type=\"hidden\"",
				"name=\"" + name + "\"",
				"value=\"" + value + "\"");
		return this;
	}

	public HtmlBuilder appendReallyClearFieldsOfFormButton(final String buttonName,
			final String formName) {
		// The empty ArrayList selects the List overload, so no field is skipped and every text
		// input and textarea is cleared.
		return appendReallyClearFieldsOfFormButton(buttonName, formName, new ArrayList<>());
	}

	public HtmlBuilder appendReallyClearFieldsOfFormButton(final String buttonName,
			final String formName, final String...idsToIgnore) {
		return appendReallyClearFieldsOfFormButton(buttonName, formName,
				CollectionsHelper.stringArrayToList(idsToIgnore));
	}

	public HtmlBuilder appendReallyClearFieldsOfFormButton(final String buttonName,
			final String formName,	final List<String> idsToIgnore) {
		// Script lines are gathered in order: function head and loop, clearing block, closing
		// braces; the script is written before the button that calls it.
		List<String> lines = generateReallyClearFieldsScriptStart();
		lines.addAll(generateReallyClearFieldsScriptPart(idsToIgnore));
		lines.addAll(generateReallyClearFieldsScriptEnd());
		appendMultipleLines(lines);
		// formName is placed unquoted in the call, so it is read as a JavaScript expression rather
		// than a string.
		appendButtonWithTypeAndAdditionalParams("button", "Felder leeren",
				"name=\"" + buttonName + "\"",
				"onClick=\"clearAllFieldsInFirstForm(" + formName + ")\"");
		return this;
	}

	private List<String> generateReallyClearFieldsScriptStart() {
		return CollectionsHelper.buildListFrom(
				"<script>",
				"    function clearAllFieldsInFirstForm(form) {",
				"        for (i = 0; i < form.elements.length; ++i) {"
			);
	}

	private List<String> generateReallyClearFieldsScriptPart(final List<String> idsToIgnore) {
		List<String> lines = CollectionsHelper.buildListFrom(
				"            if (form.elements[i].type == 'text'",
				"                    || form.elements[i].type == 'textarea') {");
		// With ids to skip an inner condition excludes them, e.g. [a, b] yields id != 'a' and, on
		// a new line, && id != 'b'.
		if (!idsToIgnore.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			builder.append("form.elements[i].id != '" + idsToIgnore.get(0) + "'");
			for (int index = 1; index < idsToIgnore.size(); index++) {
				builder.append(Text.LINE_BREAK)
					.append("                                && ")
					.append("form.elements[i].id != '" + idsToIgnore.get(index) + "'");
			}
			String ifClause = builder.toString();
			lines.add("                if (" + ifClause + ") {");
			lines.add("                    form.elements[i].value = '';");
			lines.add("                }");
		} else {
			// Without ids to skip, every text and textarea value is emptied.
			lines.add("                form.elements[i].value = '';");
		}
		lines.add("            }");
		return lines;
	}

	private List<String> generateReallyClearFieldsScriptEnd() {
		return CollectionsHelper.buildListFrom(
				"        }",
				"    }",
				"</script>"
			);
	}

	/**
	 * Same as appendReallyClearFieldsOfFormButton, but the generated function also unchecks the
	 * listed checkboxes.
	 */
	public HtmlBuilder appendReallyClearFieldsAndCheckbuttonsOfFormButton(final String buttonName,
			final String formName, final List<String> checkboxIdsToClear,
			final List<String> idsToIgnore) {
		List<String> lines = generateReallyClearFieldsScriptStart();
		lines.addAll(generateReallyClearFieldsScriptPart(idsToIgnore));
		// The checkbox block sits inside the loop after the text block; an empty checkbox list
		// adds nothing.
		lines.addAll(generateReallyClearCheckboxesScriptPart(checkboxIdsToClear));
		lines.addAll(generateReallyClearFieldsScriptEnd());
		appendMultipleLines(lines);
		appendButtonWithTypeAndAdditionalParams("button", "Felder leeren",
				"name=\"" + buttonName + "\"",
				"onClick=\"clearAllFieldsInFirstForm(" + formName + ")\"");
		return this;
	}

	private List<String> generateReallyClearCheckboxesScriptPart(
			final List<String> checkboxIdsToClear) {
		if (checkboxIdsToClear.isEmpty()) {
			return new ArrayList<>();
		}
		List<String> lines = CollectionsHelper.buildListFrom(
				"            if (form.elements[i].type == 'checkbox') {");
		StringBuilder builder = new StringBuilder();
		// Matching ids are joined with ||, so only listed checkboxes are unchecked, e.g. [c1, c2]
		// clears just those two.
		builder.append("form.elements[i].id == '" + checkboxIdsToClear.get(0) + "'");
		for (int index = 1; index < checkboxIdsToClear.size(); index++) {
			builder.append(Text.LINE_BREAK)
				.append("                                || ")
				.append("form.elements[i].id == '" + checkboxIdsToClear.get(index) + "'");
		}
		String ifClause = builder.toString();
		lines.add("                if (" + ifClause + ") {");
		lines.add("                    form.elements[i].checked = false;");
		lines.add("                }");
		lines.add("            }");
		return lines;
	}

	public HtmlBuilder appendLabelAndInput(final String field, final String fieldTitle) {
		// Label then input inside one paragraph; both use field, which ties them together.
		appendOpeningP();
		appendLabel(field, fieldTitle);
		appendInput(field);
		appendClosingP();
		return this;
	}

	public HtmlBuilder appendLabelAndInputWithValue(final String field,
			final String fieldTitle, final String value) {
		appendOpeningP();
		appendLabel(field, fieldTitle);
		appendInputWithValue(field, value);
		appendClosingP();
		return this;
	}

	/**
	 * cssLabelClass styles only the label, not the checkbox.
	 */
	public HtmlBuilder appendLabelAndCheckBox(final String field,
			final String fieldTitle, final boolean selected, final String cssLabelClass) {
		appendOpeningP();
		appendLabelWithClass(field, fieldTitle, cssLabelClass);
		appendInputCheckbox(field, selected);
		appendClosingP();
		return this;
	}

	public HtmlBuilder appendLabelAndCheckBoxWithOnClickScript(final String field,
			final String fieldTitle, final boolean selected, final String jsCall,
			final String cssLabelClass) {
		appendOpeningP();
		appendLabelWithClass(field, fieldTitle, cssLabelClass);
		appendInputCheckboxWithOnClickScript(field, selected, jsCall);
		appendClosingP();
		return this;
	}

	public HtmlBuilder appendLabelAndRadioButton(final String field,
			final String buttonGroupName, final String fieldTitle,
			final boolean selected, final String cssLabelClass) {
		appendOpeningP();
		appendLabelWithClass(field, fieldTitle, cssLabelClass);
		appendInputRadioButton(field, buttonGroupName, selected);
		appendClosingP();
		return this;
	}

	public HtmlBuilder appendFormButtons(final String submitTitle) {
		appendOpeningP();
		// Reset button with a fixed German label, then the submit button with the given title.
		appendButtonWithType("reset", "Eingaben zurücksetzen");
		appendButtonWithType("submit", submitTitle);
		appendClosingP();
		return this;
	}

	public HtmlBuilder appendFocusSettingJavaScript(final String field) {
		// The script runs when parsed, so it has to be appended after the element with that id.
		appendMultipleLines(
			"<script>",
			"    document.getElementById(\"" + field + "\").focus();",
			"</script>");
		return this;
	}

	public HtmlBuilder appendPasswordVerificationJavaScript(
			String field1, String field2) {
		// On change of either field the second one is marked invalid with a German message while
		// the values differ, which blocks form submission; an empty message clears the mark again.
		appendMultipleLines(
			"<script>",
			"    var password1 = document.getElementById('" + field1 + "');",
			"    var password2 = document.getElementById('" + field2 + "');",
			"    var checkPasswordValidity = function () {",
			"        if (password1.value != password2.value) {",
			"            password2.setCustomValidity('Passwörter müssen übereinstimmen!');",
			"        }",
			"        else {",
			"            password2.setCustomValidity('');",
			"        }",
			"    };",
			"    password1.addEventListener('change', checkPasswordValidity);",
			"    password2.addEventListener('change', checkPasswordValidity);",
			"</script>");
		return this;
	}

	public HtmlBuilder appendSendPostJavaScript() {
		// Defines post(path, params, method), which builds a form with one hidden input per own
		// property of params, attaches it to the body and submits it; method falls back to POST.
		appendMultipleLines(
				"<script>",
				"    function post(path, params, method) {",
				"        method = method || \"POST\"; // Set method to post by default if not specified.",
				"",
				"        var form = document.createElement(\"form\");",
				"        form.setAttribute(\"method\", method);",
				"        form.setAttribute(\"action\", path);",
				"        /*",
				"         * Es geht hier auch",
				"         *     form.setAttribute(\"target\", \"_blank\");",
				"         * um die neue Seite in einem eigenen Tab anzuzeigen.",
				"         */",
				"",
				"        for (var key in params) {",
				"            if (params.hasOwnProperty(key)) {",
				"                var hiddenField = document.createElement(\"input\");",
				"                hiddenField.setAttribute(\"type\", \"hidden\");",
				"                hiddenField.setAttribute(\"name\", key);",
				"                hiddenField.setAttribute(\"value\", params[key]);",
				"",
				"                form.appendChild(hiddenField);",
				"            }",
				"        }",
				"",
				"        document.body.appendChild(form);",
				"        form.submit();",
				"    }",
				"</script>");
		return this;
	}

	public HtmlBuilder appendTableSortingJavaScript(final String tableId) {
		// Every table matching the selector table#tableId becomes sortable after DOMContentLoaded;
		// it needs a thead whose first row holds th cells and a tbody. Header texts are replaced
		// by buttons; a column starts as numeric and turns to string sorting once any cell is not
		// a number even with a comma read as a dot. Clicking the sorted column again only reverses
		// the rows, and each row array keeps its tr at index nspalten so the rows can be
		// reattached in the new order.
		appendMultipleLines(
				"<script>",
				"    \"use strict\";",
				"    var tableSort = function (tab) {",
				"            var titel = tab.getElementsByTagName(\"thead\")[0]",
				"                    .getElementsByTagName(\"tr\")[0].getElementsByTagName(\"th\");",
				"            var tbdy = tab.getElementsByTagName(\"tbody\")[0];",
				"            var tz = tbdy.rows;",
				"            var nzeilen = tz.length;",
				"            if (nzeilen == 0) {",
				"                return;",
				"            }",
				"            var nspalten = tz[0].cells.length;",
				"            var arr = new Array(nzeilen);",
				"            var sortiert = -1;",
				"            var sorttype = new Array(nspalten);",
				"            var sortbuttonStyle = document.createElement('style'); // Stylesheet für Button im TH",
				"            sortbuttonStyle.innerText =",
				"                '.sortbutton { width:100%; height:100%; border: none; background-color: transparent; font: inherit; color: inherit; text-align: inherit; padding: 0; cursor: pointer; } .sortbutton::-moz-focus-inner { margin: -1px; border-width: 1px; padding: 0; }';",
				"            document.head.appendChild(sortbuttonStyle);",
				"            var initTableHead = function (sp) { // Kopfzeile vorbereiten",
				"                var b = document.createElement(\"button\");",
				"                b.type = \"button\";",
				"                b.className = \"sortbutton\";",
				"                b.innerHTML = titel[sp].innerHTML;",
				"                b.addEventListener(\"click\", function () {",
				"                    tsort(sp);",
				"                }, false);",
				"                titel[sp].innerHTML = \"\";",
				"                titel[sp].appendChild(b);",
				"            }",
				"            var getData = function (ele, s) {",
				"                    var val = ele.textContent; // Nicht im IE8",
				"                    if (!isNaN(val) && val.search(/[0-9]/) != -1) return val;",
				"                    var n = val.replace(\",\", \".\");",
				"                    if (!isNaN(n) && n.search(/[0-9]/) != -1) return n;",
				"                    sorttype[s] = \"s\"; // String",
				"                    return val;",
				"                } // getData",
				"            var vglFkt_s = function (a, b) {",
				"                    var as = a[sortiert],",
				"                        bs = b[sortiert];",
				"                    if (as > bs) {",
				"                        return 1;",
				"                    }",
				"                    else {",
				"                        return -1;",
				"                    }",
				"                } // vglFkt_s",
				"            var vglFkt_n = function (a, b) {",
				"                    return parseFloat(a[sortiert]) - parseFloat(b[sortiert]);",
				"                } // vglFkt_n",
				"            var tsort = function (sp) {",
				"                    if (sp == sortiert) {",
				"                        // Tabelle ist schon nach dieser Spalte sortiert, also",
				"                        // nur Reihenfolge umdrehen:",
				"                        arr.reverse();",
				"                    }",
				"                    else { // Sortieren",
				"                        sortiert = sp;",
				"                        if (sorttype[sp] == \"n\") {",
				"                            arr.sort(vglFkt_n);",
				"                        }",
				"                        else {",
				"                            arr.sort(vglFkt_s);",
				"                        }",
				"                    }",
				"                    for (var z = 0; z < nzeilen; z++) {",
				"                        tbdy.appendChild(arr[z][nspalten]); // Sortierte Daten zurückschreiben",
				"                    }",
				"                } // tsort",
				"                // Kopfzeile vorbereiten",
				"            for (var i = 0; i < titel.length; i++) {",
				"                initTableHead(i);",
				"            }",
				"            // Array mit Info, wie Spalte zu sortieren ist, vorbelegen",
				"            for (var s = 0; s < nspalten; s++) {",
				"                sorttype[s] = \"n\";",
				"            }",
				"            // Tabelleninhalt in ein Array kopieren",
				"            for (var z = 0; z < nzeilen; z++) {",
				"                var zelle = tz[z].getElementsByTagName(\"td\"); // cells;",
				"                arr[z] = new Array(nspalten + 1);",
				"                arr[z][nspalten] = tz[z];",
				"                for (var s = 0; s < nspalten; s++) {",
				"                    var zi = getData(zelle[s], s);",
				"                    arr[z][s] = zi;",
				"                    // zelle[s].innerHTML += \"<br>\"+zi+\"<br>\"+sorttype[s]; // zum Debuggen",
				"                }",
				"            }",
				"        } // tableSort",
				"    var initTableSort = function () {",
				"            var sort_Table = document.querySelectorAll(\"table#" + tableId + "\");",
				"            for (var i = 0; i < sort_Table.length; i++) {",
				"                new tableSort(sort_Table[i]);",
				"            }",
				"        } // initTable",
				"    if (window.addEventListener) {",
				"        window.addEventListener(\"DOMContentLoaded\", initTableSort, false); // nicht im IE8",
				"    }",
				"</script>");
		return this;
	}

	@Override
	public HtmlBuilder appendOpeningTag(final String tag) {
		super.appendOpeningTag(tag);
		return this;
	}

	public HtmlBuilder appendOpeningTagWithClass(final String tag,
			final String cssClass) {
		// Writes the start tag on its own line and raises indentation so nested content sits one
		// level deeper; balance it with appendClosingTag.
		appendLn("<" + tag + " class=\"" + cssClass + "\">");
		increaseIndentationLevel();
		return this;
	}

	public HtmlBuilder appendOpeningTagWithId(final String tag,
			final String id) {
		appendLn("<" + tag + " id=\"" + id + "\">");
		increaseIndentationLevel();
		return this;
	}

	public HtmlBuilder appendOpeningTagWithIdAndClass(final String tag,
			final String id, final String cssClass) {
		appendLn("<" + tag + " id=\"" + id + "\" class=\"" + cssClass + "\">");
		increaseIndentationLevel();
		return this;
	}

	@Override
	public HtmlBuilder appendOpeningTagWithParameters(final String tag, final String...params) {
		super.appendOpeningTagWithParameters(tag, params);
		return this;
	}

	@Override
	public HtmlBuilder appendOpeningTagWithParameters(final String tag, final List<String> params) {
		super.appendOpeningTagWithParameters(tag, params);
		return this;
	}

	@Override
	public HtmlBuilder appendClosingTag(final String tag) {
		super.appendClosingTag(tag);
		return this;
	}

	public HtmlBuilder appendSpanWithClass(final String text, final String cssClass) {
		appendInTagWithClass("span", text, cssClass);
		return this;
	}

	public HtmlBuilder appendSpanWithId(final String text, final String cssId) {
		appendInTagWithId("span", text, cssId);
		return this;
	}

	public HtmlBuilder appendOpeningSpan() {
		appendOpeningTag("span");
		return this;
	}

	public HtmlBuilder appendOpeningSpanWithId(final String id) {
		appendOpeningTagWithId("span", id);
		return this;
	}

	public HtmlBuilder appendOpeningSpanWithClass(final String cssClass) {
		appendOpeningTagWithClass("span", cssClass);
		return this;
	}

	public HtmlBuilder appendOpeningSpanWithIdAndClass(final String id, final String cssClass) {
		appendOpeningTagWithIdAndClass("span", id, cssClass);
		return this;
	}

	public HtmlBuilder appendClosingSpan() {
		appendClosingTag("span");
		return this;
	}

	/**
	 * Section elements header, main and footer, each written by its own opening and closing pair.
	 */
	public HtmlBuilder appendOpeningHeader() {
		appendOpeningTag("header");
		return this;
	}

	public HtmlBuilder appendClosingHeader() {
		appendClosingTag("header");
		return this;
	}

	public HtmlBuilder appendOpeningMain() {
		appendOpeningTag("main");
		return this;
	}

	public HtmlBuilder appendClosingMain() {
		appendClosingTag("main");
		return this;
	}

	public HtmlBuilder appendOpeningFooter() {
		appendOpeningTag("footer");
		return this;
	}

	public HtmlBuilder appendClosingFooter() {
		appendClosingTag("footer");
		return this;
	}

	public HtmlBuilder appendFrameWithSource(String sourceCode) {
		// srcdoc is delimited by single quotes here, so single quotes inside the source become
		// double quotes to keep the attribute from ending early.
		String src = sourceCode.replace("'", "\"");
		appendIndented("<");
		append("iframe");
		append(" ").append("srcdoc='");
		appendLineBreak();
		// Two raises and one lower: framed lines sit two levels in, the closing quote and sandbox
		// one level in, and the remaining level is left for appendClosingTag, as with the tags
		// opened by appendOpeningTagWithClass.
		increaseIndentationLevel();
		increaseIndentationLevel();
		appendMultipleLines(src);
		decreaseIndentationLevel();
		appendIndented("' ").append("sandbox=\"\"");
		append(">");
		appendLineBreak();
		appendClosingTag("iframe");
		return this;
	}

	public HtmlBuilder appendFrameWithSource(String cssClass, String sourceCode) {
		String src = sourceCode.replace("'", "\"");
		appendIndented("<");
		append("iframe");
		// Same layout as the single-argument form, with a class attribute written before srcdoc.
		append(" ").append("class=\"").append(cssClass).append("\"");
		append(" ").append("srcdoc='");
		appendLineBreak();
		increaseIndentationLevel();
		increaseIndentationLevel();
		appendMultipleLines(src);
		decreaseIndentationLevel();
		appendIndented("' ").append("sandbox=\"\"");
		append(">");
		appendLineBreak();
		appendClosingTag("iframe");
		return this;
	}

	public HtmlBuilder appendOnRowClickJavaScript() {
		// Defines onRowClick(tableId, callback): every tr of the table gets a click handler, and
		// the factory function captures each row so the callback receives the clicked row rather
		// than the last loop value.
		appendMultipleLines(
			"<script>",
			"    function onRowClick(tableId, callback) {",
			"        var table = document.getElementById(tableId);",
			"        var rows = table.getElementsByTagName(\"tr\");",
			"        for (var index = 0; index < rows.length; index++) {",
			"            var rowTable = function (row) {",
			"                return function () {",
			"                    callback(row);",
			"                };",
			"            };",
			"            table.rows[index].onclick = rowTable(table.rows[index]);",
			"        }",
			"    };",
			"</script>");
		return this;
	}

	public HtmlBuilder appendSwitchMaximumHitsFieldJavaScript() {
		// Defines a function that disables the input idMaxHits while the checkbox idCheckBox is
		// checked and enables it again otherwise.
		appendMultipleLines(
			"<script>",
			"    function switch_maximum_hits_field(idMaxHits, idCheckBox) {",
			"        inputField = document.getElementById(idMaxHits);",
			"        checkbox = document.getElementById(idCheckBox);",
			"        if (checkbox.checked) {",
			"            inputField.disabled = true;",
			"        }",
			"        else {",
			"            inputField.disabled = false;",
			"        }",
			"    }",
			"</script>");
		return this;
	}

}
