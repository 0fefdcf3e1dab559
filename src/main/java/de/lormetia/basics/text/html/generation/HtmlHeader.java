/*
 * Holds one heading's level, text and anchor id for a table of contents, and derives its
 * indentation there from the level.
 */
package de.lormetia.basics.text.html.generation;

import de.lormetia.basics.text.Text;

/**
 * Eine Überschrift in einer HTML-Seite, wie sie für das Inhaltsverzeichnis gemerkt wird.
 */
public class HtmlHeader {

	private final HtmlHeaderType type;
	private final String text;
	private final String id;

	public HtmlHeader(HtmlHeaderType type, String text, String id) {
		this.type = type;
		this.text = text;
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public String getId() {
		return id;
	}

	/** Gibt die Einrückung im Inhaltsverzeichnis zurück: je tiefere Ebene vier Leerzeichen mehr. */
	public String getContentIndentation() {
		// Four &nbsp; per level below H1, so H1 gets none and H3 gets eight.
		return Text.multipleString("&nbsp;", 4 * (type.ordinal()));
	}
}
