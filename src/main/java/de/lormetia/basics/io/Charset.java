/*
 * Lists the supported text encodings together with the names that FineFileReader looks up with
 * java.nio.charset.Charset.forName.
 */
package de.lormetia.basics.io;

/**
 * Die Zeichensätze, in denen Textdateien gelesen und geschrieben werden.
 */
public enum Charset {
	ISO_8859_1("ISO-8859-1"),
	UTF_8("UTF-8");
	
	/** Der Name des Zeichensatzes, wie Java ihn kennt. */
	private final String charsetAsString;
	
	private Charset(String charsetAsString) {
		this.charsetAsString = charsetAsString;
	}
	
	public String getCharsetAsString() {
		return charsetAsString;
	}
}
