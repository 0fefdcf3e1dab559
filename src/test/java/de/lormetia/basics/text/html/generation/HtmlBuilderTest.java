/*
 * Checks the fluent page builder: each append call returns the builder, so a page is written as
 * one chain, and toString gives the markup built so far. The first test fixes the exact text of a
 * full page; the second checks the link back to the top and that clear empties the buffer.
 */
package de.lormetia.basics.text.html.generation;

import de.lormetia.basics.text.Text;

import org.junit.Assert;
import org.junit.Test;

public class HtmlBuilderTest {

	@Test
	public void buildPageWithHeadersContentsTableAndForm() {
		HtmlBuilder builder = new HtmlBuilder();
		// insertContent is called last, once both headers are appended, and the expected text
		// shows the list of both headers placed right after <body>.
		builder.appendHtml5HeadWithTitle("Titel").appendH1("Eins").appendH2("Zwei")
				.appendOpeningTable().appendOpeningTr().appendTd("1").appendClosingTr().appendClosingTable()
				.appendOpeningForm("suche", "/s").appendInput("q").appendClosingForm()
				.appendFoot().insertContent();
		// Each level indents by four spaces, closing tags return to the level of their opening
		// tag, and the contents list is inserted right after <body> with links to the header ids.
		String expected = String.join(Text.LINE_BREAK,
				"<!DOCTYPE html>",
				"<html>",
				"    <head>",
				"        <title>Titel</title>",
				"    </head>",
				"",
				"",
				"    <body>",
				"        <h1>Inhalt</h1>",
				"        <a href=\"#id1\">Eins</a>",
				"        <br />",
				"        &nbsp;&nbsp;&nbsp;&nbsp;<a href=\"#id1_1\">Zwei</a>",
				"        <br />",
				"",
				"        <h1 id=\"id1\">Eins</h1>",
				"",
				"        <h2 id=\"id1_1\">Zwei</h2>",
				"        <table>",
				"            <tr>",
				"                <td>1</td>",
				"            </tr>",
				"        </table>",
				"        <form name=\"suche\" action=\"/s\" accept-charset=\"UTF-8\" method=\"post\">",
				"            <input id=\"q\" name=\"q\"/>",
				"        </form>",
				"",
				"    </body>",
				"</html>",
				"");
		Assert.assertEquals(expected, builder.toString());
	}

	@Test
	public void secondH1GetsTopLinkAndClearStartsAgain() {
		HtmlBuilder builder = new HtmlBuilder();
		// A second h1 gets the id id2, and the page gains a link back to the top.
		builder.appendH1("A").appendH1("B");
		Assert.assertTrue(builder.toString().contains("<a href=\"#top\">Zum Seitenanfang</a>"));
		Assert.assertTrue(builder.toString().contains("<h1 id=\"id2\">B</h1>"));
		builder.clear().appendMultipleLines("x" + Text.LINE_BREAK + "y" + Text.LINE_BREAK);
		// After clear nothing of the earlier headers remains, and appended lines come back
		// unchanged, without indentation.
		Assert.assertEquals("x" + Text.LINE_BREAK + "y" + Text.LINE_BREAK, builder.toString());
	}

}
