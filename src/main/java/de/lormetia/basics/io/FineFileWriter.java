/*
 * Writes text to a file through one OutputStreamWriter opened in the constructor, encoding with
 * the given Charset (Charset.ISO_8859_1 by default) and either truncating or appending. Every
 * write variant ends in write(String), so all output passes the same encoder and any IOException
 * surfaces as IORuntimeException carrying the file name. Callers write plain text, lines or
 * tab-separated field lines, then call close (or flush) so characters held by the encoder reach
 * the file; writes after close fail.
 */
package de.lormetia.basics.io;

import de.lormetia.basics.io.exceptions.IORuntimeException;
import de.lormetia.basics.text.Text;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FineFileWriter implements Writer {
	private final OutputStreamWriter	writer;
	private final String				fileName;
	private final boolean				append;
	private final Charset				charset;
	
	
	/**
	 * Passes the absolute path, so getFileName returns that rather than the path as given; the
	 * file is truncated, not appended.
	 */
	public FineFileWriter(File file) {
		this(file.getAbsolutePath(), false);
	}
	
	
	public FineFileWriter(String fileName) {
		this(fileName, false);
	}
	
	public FineFileWriter(String fileName, boolean append) {
		this(fileName, Charset.ISO_8859_1, append);
	}
	
	public FineFileWriter(String fileName, Charset charset) {
		this(fileName, charset, false);
	}
	
	/**
	 * The file is opened here, so a missing folder or unknown encoding fails during construction
	 * and no object is returned.
	 */
	public FineFileWriter(String file, Charset charset, boolean append) {
		this.fileName = file;
		this.append = append;
		this.charset = charset;
		writer = openWriter();
	}
	
	
	private OutputStreamWriter openWriter() {
		try {
			return tryToOpenWriter();
		}
		catch (FileNotFoundException e) {
			throw new IORuntimeException(
					"Der Pfad zur Ausgabedatei '" + fileName + "' wurde "
					+ "nicht gefunden. (" + e.getMessage() + ")");
		}
		catch (UnsupportedEncodingException e) {
			throw new IORuntimeException(
					"Bei der Erzeugung des OutputStreamWriters für die "
					+ "Eingabedatei '" + fileName + "' wurde eine "
					+ "nicht unterstützte Kodierung verwendet. "
					+ "(" + e.getMessage() + ")");
		}
	}
	
	private OutputStreamWriter tryToOpenWriter()
			throws FileNotFoundException, UnsupportedEncodingException {
		OutputStream outputStream
				= new FileOutputStream(fileName, append);
		// The Charset is handed over by name; a name the JVM doesn't know raises
		// UnsupportedEncodingException, which openWriter maps.
		return new OutputStreamWriter(outputStream, charset.getCharsetAsString());
	}
	
	
	@Override
	public void write(String text) {
		try {
			writer.write(text);
		}
		catch (IOException e) {
			throw new IORuntimeException(
					"Beim Schreiben in die Datei '" + fileName + "' trat ein "
					+ "Fehler auf. (" + e.getMessage() + ")");
		}
	}
	
	@Override
	public void write(int number) {
		write(Integer.toString(number));
	}
	
	@Override
	public void writeln() {
		write(Text.LINE_BREAK);
	}
	
	@Override
	public void writeln(String text) {
		// Text and line break go in one write call; a null text is written as "null" by string
		// concatenation.
		write(text + Text.LINE_BREAK);
	}
	
	@Override
	public void close() {
		try {
			writer.close();
		}
		catch (IOException e) {
			throw new IORuntimeException(
					"Beim Schließen der Datei '" + fileName + "' trat ein "
					+ "Fehler auf. (" + e.getMessage() + ")");
		}
	}
	
	@Override
	public void flush() {
		try {
			writer.flush();
		}
		catch (IOException e) {
			throw new IORuntimeException(
					"Beim Flushen der Datei '" + fileName + "' trat ein "
					+ "Fehler auf. (" + e.getMessage() + ")");
		}
	}
	
	@Override
	public void writeAllLines(List<String> list) {
		for (String line : list)
			write(line + Text.LINE_BREAK);
	}
	
	@Override
	public void writeFieldsLine(List<String> fields) {
		// The tab goes before every field except the first, so ["A","B","C"] becomes A, tab, B,
		// tab, C and then a line break; an empty list writes only the line break. Tabs inside a
		// field are not escaped.
		boolean firstField = true;
		for (String field : fields) {
			if (firstField)
				firstField = false;
			else
				write("\t");
			write(field);
		}
		writeln();
	}
	
	@Override
	public void writeFieldsLine(String... fields) {
		writeFieldsLine(Arrays.asList(fields));
	}

	@Override
	public void writeFieldsLine(List<String> fields, String... moreFields) {
		// A new list is built so neither argument is changed; a list from Arrays.asList is
		// fixed-size and couldn't take addAll.
		List<String> totalFields = new ArrayList<>();
		totalFields.addAll(fields);
		totalFields.addAll(Arrays.asList(moreFields));
		writeFieldsLine(totalFields);
	}
	

	@Override
	public String getFileName() {
		return fileName;
	}
}
