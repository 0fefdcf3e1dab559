package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;

/**
 * Liest einen Strom von String aus einer Textdatei.
 */
public class StringsFromNormalTextFileReader extends StringsFromTextFileReader {
	
	/**
	 * Reads the lines from the file system in the given charset.
	 */
	public StringsFromNormalTextFileReader(String filename, Charset charset, String commentChar) {
		super(new FullNormalTextFileReader(filename, charset), commentChar);
	}
}
