/*
 * Compares two text files line by line, decoding both with one Charset (ISO-8859-1 by default). A
 * missing file gives false at once. Otherwise both readers advance in step until both end together
 * (equal), or one ends early or a line differs (unequal). Both readers are then closed.
 */
package de.lormetia.basics.io;

public class TextFileCompare {
	private final Charset charset;
	
	public TextFileCompare() {
		this(Charset.ISO_8859_1);
	}
	
	public TextFileCompare(Charset charset) {
		this.charset = charset;
	}
	
	
	public boolean isContentEqual(String firstFilename, String secondFilename) {
		if (! FileHelper.exists(firstFilename))
			return false;
		if (! FileHelper.exists(secondFilename))
			return false;
		Reader firstReader = new FineFileReader(firstFilename, charset);
		Reader secondReader = new FineFileReader(secondFilename, charset);
		boolean loop = true;
		boolean equals = true;
		while (loop) {
			String firstLine = firstReader.readNextLine();
			String secondLine = secondReader.readNextLine();
			if (firstLine == null && secondLine == null) {
				loop = false;
				continue;
			}
			if (firstLine == null) {
				loop = false;
				equals = false;
				continue;
			}
			if (secondLine == null) {
				loop = false;
				equals = false;
				continue;
			}
			
			if (! firstLine.equals(secondLine)) {
				loop = false;
				equals = false;
			}
		}
		secondReader.close();
		firstReader.close();
		return equals;
	}
}
