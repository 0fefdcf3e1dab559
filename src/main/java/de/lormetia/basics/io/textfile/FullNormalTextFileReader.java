/*
 * Supplies the line source for a file on disk: FullTextFileReader.read calls openReader at the
 * start of each run and gets a FineFileReader for the stored filename and charset.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FineFileReader;
import de.lormetia.basics.io.Reader;

public class FullNormalTextFileReader extends FullTextFileReader {
	
	public FullNormalTextFileReader(String filename, Charset charset) {
		super(filename, charset);
	}

	
	@Override
	protected Reader openReader() {
		return new FineFileReader(filename, charset);
	}
}
