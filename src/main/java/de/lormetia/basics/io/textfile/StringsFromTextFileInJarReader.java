/*
 * Reads strings from a classpath resource by giving the superclass a FullTextFileFromJarReader for
 * the file, together with the comment marker.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;

/**
 * Liest einen Strom von String aus einer Textdatei, die als Ressource neben der übergebenen Klasse
 * liegt.
 */
public class StringsFromTextFileInJarReader extends StringsFromTextFileReader {
	public StringsFromTextFileInJarReader(String filename, Charset charset, Class<?> resourceClass,
			String commentChar) {
		super(new FullTextFileFromJarReader(filename, charset, resourceClass), commentChar);
	}
}
