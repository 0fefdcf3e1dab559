/*
 * Reads a text file from the classpath beside a given class instead of from the file system, by
 * replacing how FullTextFileReader opens its reader.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FineFileReader;
import de.lormetia.basics.io.Reader;
import de.lormetia.basics.io.exceptions.IORuntimeException;

import java.io.InputStream;

/**
 * Liest eine Textdatei, die als Ressource neben der übergebenen Klasse liegt, etwa im Jar.
 */
public class FullTextFileFromJarReader extends FullTextFileReader {
	private final Class<?> resourceClass;
	
	public FullTextFileFromJarReader(String filename, Charset charset, Class<?> resourceClass) {
		super(filename, charset);
		this.resourceClass = resourceClass;
	}
	
	
	/**
	 * Called once per read(). The name is resolved relative to the package of the resource class.
	 */
	@Override
	protected Reader openReader() {
		InputStream inputStream = resourceClass.getResourceAsStream(filename);
		// getResourceAsStream returns null rather than throwing for a missing resource, so this
		// check raises a clear IORuntimeException before the stream is used.
		if (inputStream == null) {
			throw new IORuntimeException("Die Ressource '" + filename + "' neben der Klasse "
					+ resourceClass.getName() + " wurde nicht gefunden.");
		}
		return new FineFileReader(inputStream, filename, charset);
	}
}
