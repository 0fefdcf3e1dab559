/*
 * Feeds a dictionary reader from a classpath resource by giving its superclass a jar-backed string
 * reader with the given comment marker.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;

/**
 * Dictionary reader for a resource beside the given class, e.g. in the jar.
 */
public class DictionaryFromTextFileInJarReader extends DictionaryFromTextFileReader {
	public DictionaryFromTextFileInJarReader(String filename, Charset charset,
			Class<?> resourceClass, String commentChar) {
		super(new StringsFromTextFileInJarReader(filename, charset, resourceClass, commentChar));
	}
}
