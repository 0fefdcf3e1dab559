/*
 * Heading levels H1 to H6 in order; the order matters because ordinal gives both the tag number
 * and the indentation depth in HtmlHeader.
 */
package de.lormetia.basics.text.html.generation;

/**
 * Die Arten von Überschriften in HTML.
 */
public enum HtmlHeaderType {
	H1,
	H2,
	H3,
	H4,
	H5,
	H6;

	/** Gibt den Namen des HTML-Tags zurück, etwa "h1". */
	public String getHtml() {
		// ordinal is 0-based, hence the +1; H4 gives h4.
		return "h" + (ordinal() + 1);
	}
}
