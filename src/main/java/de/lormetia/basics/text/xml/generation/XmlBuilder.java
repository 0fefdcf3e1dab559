/*
 * Builds indented text in a StringBuilder through chained calls. A current indentation level,
 * raised by opening tags and lowered by closing tags, sets how many four-space steps each appended
 * line gets. Opening and closing calls must be balanced in matching order, since the level is not
 * tied to tag names. The length at the last level increase is recorded so callers can find that
 * position and insert content there.
 */
package de.lormetia.basics.text.xml.generation;

import java.util.Arrays;
import java.util.List;

import de.lormetia.basics.text.Text;

/**
 * Hilfsklasse zum Erzeugen von eingerücktem XML-Code. Der Code wird nach Erzeugung mittels der
 * toString-Methode als String zurückgegeben.
 */
public class XmlBuilder {

	/** Die Einrückung einer Ebene. */
	private static final String INDENTATION = "    ";

	private final StringBuilder builder = new StringBuilder();
	private int indentationLevel = 0;
	/**
	 * -1 means no increase has happened yet, and clear sets it back to -1.
	 */
	private int lengthAtLastIncrease = -1;

	/** Erhöht die Einrückungsebene und merkt sich die aktuelle Länge des Textes. */
	public XmlBuilder increaseIndentationLevel() {
		++indentationLevel;
		// In appendOpeningTag this runs after the tag line is written, so it marks the position
		// just past that line, where the first child would begin.
		lengthAtLastIncrease = builder.length();
		return this;
	}

	/** Verringert die Einrückungsebene, aber nicht unter Null. */
	public XmlBuilder decreaseIndentationLevel() {
		// Extra decreases are ignored, so an unmatched appendClosingTag leaves the level at 0
		// instead of going negative.
		if (indentationLevel > 0) {
			--indentationLevel;
		}
		return this;
	}

	public XmlBuilder setIndentationLevelToZero() {
		indentationLevel = 0;
		return this;
	}

	public XmlBuilder setIndentationLevel(int indentationLevel) {
		// Negative input is clamped to 0.
		this.indentationLevel = Math.max(0, indentationLevel);
		return this;
	}

	/** Leert den Text und setzt die Einrückungsebene zurück. */
	public XmlBuilder clear() {
		// lengthAtLastIncrease is reset as well, because positions in the old text no longer
		// apply.
		builder.setLength(0);
		indentationLevel = 0;
		lengthAtLastIncrease = -1;
		return this;
	}

	/** Fügt den Text ohne Einrückung an. */
	public XmlBuilder append(String text) {
		// No indentation and no line break, so this can continue a line started by appendIndented.
		builder.append(text);
		return this;
	}

	public XmlBuilder append(int number) {
		return append(Integer.toString(number));
	}

	/** Fügt die Einrückung der aktuellen Ebene an. */
	public XmlBuilder appendSpaces() {
		// Level 2 appends eight spaces.
		builder.append(Text.multipleString(INDENTATION, indentationLevel));
		return this;
	}

	/** Fügt den Text eingerückt an. */
	public XmlBuilder appendIndented(String text) {
		appendSpaces();
		append(text);
		return this;
	}

	public XmlBuilder appendIndented(int number) {
		return appendIndented(Integer.toString(number));
	}

	/** Fügt den Text eingerückt und mit Zeilenumbruch an. */
	public XmlBuilder appendLn(String text) {
		appendIndented(text);
		appendLineBreak();
		return this;
	}

	public XmlBuilder appendLineBreak() {
		builder.append(Text.LINE_BREAK);
		return this;
	}

	/** Fügt jede der Zeilen eingerückt und mit Zeilenumbruch an. */
	public XmlBuilder appendMultipleLines(String... lines) {
		return appendMultipleLines(Arrays.asList(lines));
	}

	public XmlBuilder appendMultipleLines(List<String> lines) {
		for (String line : lines) {
			appendLn(line);
		}
		return this;
	}

	/** Fügt den Text in öffnendem und schließendem Tag in einer Zeile an. */
	public XmlBuilder appendInTag(String tag, String text) {
		// The level stays unchanged, so this suits leaf elements; for example, appendInTag("name",
		// "x") gives <name>x</name> on one line.
		appendLn("<" + tag + ">" + text + "</" + tag + ">");
		return this;
	}

	/** Fügt das öffnende Tag an und erhöht die Einrückungsebene. */
	public XmlBuilder appendOpeningTag(String tag) {
		appendLn("<" + tag + ">");
		// Order matters: the tag line uses the old level, and only the lines after it are indented
		// deeper.
		increaseIndentationLevel();
		return this;
	}

	/** Fügt das öffnende Tag mit den Parametern an und erhöht die Einrückungsebene. */
	public XmlBuilder appendOpeningTagWithParameters(String tag, String... params) {
		return appendOpeningTagWithParameters(tag, Arrays.asList(params));
	}

	public XmlBuilder appendOpeningTagWithParameters(String tag, List<String> params) {
		// Each parameter is appended as given after a space, so it must already be a whole
		// attribute such as id="a".
		StringBuilder openingTag = new StringBuilder("<").append(tag);
		for (String param : params) {
			openingTag.append(" ").append(param);
		}
		appendLn(openingTag.append(">").toString());
		increaseIndentationLevel();
		return this;
	}

	/** Verringert die Einrückungsebene und fügt dann das schließende Tag an. */
	public XmlBuilder appendClosingTag(String tag) {
		// Decreasing before writing puts the closing tag on the same level as its opening tag.
		decreaseIndentationLevel();
		appendLn("</" + tag + ">");
		return this;
	}

	public int length() {
		return builder.length();
	}

	/** Gibt die Länge des Textes beim letzten Erhöhen der Einrückungsebene zurück. */
	public int getLengthAtLastIncrease() {
		return lengthAtLastIncrease;
	}

	public int indexOf(String text) {
		return builder.indexOf(text);
	}

	public XmlBuilder insert(int index, String text) {
		// Inserting shifts everything after index, including any position saved from
		// getLengthAtLastIncrease.
		builder.insert(index, text);
		return this;
	}

	@Override
	public String toString() {
		return builder.toString();
	}

}
