/*
 * Reads text line by line from a file or an already opened stream in a chosen encoding, counts the
 * lines returned, and splits tab-separated lines into fields.
 */
package de.lormetia.basics.io;

import de.lormetia.basics.io.exceptions.IORuntimeException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * Every IOException is rethrown as IORuntimeException naming the file. The file is opened in the
 * constructor, so a failed open yields no object.
 */
public class FineFileReader implements Reader {
	private final BufferedReader	reader;
	private final String			fileName;
	private final Charset			charset;
	private int						lineNumber;
	
	
	public FineFileReader(String fileName) {
		// Without a charset, ISO-8859-1 is used, as in FineFileWriter.
		this(fileName, Charset.ISO_8859_1);
	}
	
	public FineFileReader(String fileName, Charset charset) {
		// openStream is static, so it can run inside this(...) before any field exists; it turns a
		// missing file into an IORuntimeException.
		this(openStream(fileName), fileName, charset);
	}
	
	/**
	 * Liest aus einem schon geöffneten Strom, etwa einer Ressource im Jar. Der Name dient nur
	 * den Meldungen und getFileName().
	 */
	public FineFileReader(InputStream inputStream, String fileName, Charset charset) {
		this.fileName = fileName;
		this.charset = charset;
		lineNumber = 0;
		// The package's own Charset enum hides java.nio.charset.Charset, hence the full name; the
		// enum only supplies the name string for the lookup.
		reader = new BufferedReader(new InputStreamReader(inputStream,
				java.nio.charset.Charset.forName(charset.getCharsetAsString())));
	}
	
	
	private static InputStream openStream(String fileName) {
		try {
			return new FileInputStream(fileName);
		}
		catch (FileNotFoundException e) {
			throw new IORuntimeException(
					"Die Eingabedatei '" + fileName + "' wurde nicht gefunden. ("
					+ e.getMessage() + ")");
		}
	}
	
	
	@Override
	public String readNextLine() {
		try {
			String line = reader.readLine();
			// Counting only non-null lines keeps getLineNumber equal to the number of lines
			// actually returned, even after the end of the file.
			if (line != null)
				++lineNumber;
			return line;
		}
		catch (IOException e) {
			throw new IORuntimeException(
					"Beim Lesen aus der Datei '" + fileName + "' trat ein "
					+ "Fehler auf. (" + e.getMessage() + ")");
		}
	}
	
	@Override
	public List<String> readFieldsLine() {
		String line = readNextLine();
		if (line == null)
			return null;
		// The limit -1 keeps trailing empty fields, so "a\t\tb\t" gives ["a", "", "b", ""]; the
		// list has a fixed size, so adding or removing throws.
		return Arrays.asList(line.split("\t", -1));
	}
	
	@Override
	public void close() {
		try {
			// Closing the BufferedReader also closes the wrapped stream, including a stream passed
			// in by the caller.
			reader.close();
		}
		catch (IOException e) {
			throw new IORuntimeException(
					"Beim Schließen der Datei '" + fileName + "' trat ein "
					+ "Fehler auf. (" + e.getMessage() + ")");
		}
	}
	
	@Override
	public int getLineNumber() {
		return lineNumber;
	}
	
	@Override
	public String getFileName() {
		return fileName;
	}
	
	@Override
	public String toString() {
		return "FineFileReader[fileName:" + fileName + ", charset:"
				+ charset.getCharsetAsString() + "]";
	}
}
