/*
 * Hands ListsFromTextFileReader a strings reader over a file on disk, read with the given charset
 * and comment string.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;

public class ListsFromNormalTextFileReader extends ListsFromTextFileReader {

	public ListsFromNormalTextFileReader(String filename, Charset charset,
			String commentChar) {
		super(new StringsFromNormalTextFileReader(filename, charset, commentChar));
	}

}
