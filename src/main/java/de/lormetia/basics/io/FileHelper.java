/*
 * Static helpers for joining and splitting paths, probing files, and reading or writing whole text
 * files through FineFileReader and FineFileWriter; I/O errors surface as IORuntimeException.
 * Splitting accepts both kinds of slash on every system, while joining inserts the platform
 * separator.
 */
package de.lormetia.basics.io;

import de.lormetia.basics.io.exceptions.IORuntimeException;
import de.lormetia.basics.system.SystemTools;
import de.lormetia.basics.text.Text;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Statische Hilfsmethoden rund um Dateien und Pfade. Gelesen und geschrieben wird, wo kein
 * Zeichensatz angegeben ist, in ISO-8859-1, wie bei FineFileReader und FineFileWriter.
 */
public final class FileHelper {
	
	private FileHelper() {}
	
	
	/**
	 * Hängt den Namen mit dem Trennzeichen des Systems an den Pfad an. Endet der Pfad schon auf
	 * einen Schrägstrich, wird kein zweiter eingefügt.
	 */
	public static String concatPathes(String path, String name) {
		// For example "C:\data\" and "a.txt" give "C:\data\a.txt", while "/home/x" and "a.txt" get
		// File.separator inserted between them.
		if (path.endsWith("/") || path.endsWith("\\"))
			return path + name;
		return path + File.separator + name;
	}
	
	public static String concatPathesMultiple(String... parts) {
		// Needs at least one part; a single part is returned unchanged, and further parts are
		// joined from left to right with concatPathes.
		String path = parts[0];
		for (int index = 1; index < parts.length; ++index)
			path = concatPathes(path, parts[index]);
		return path;
	}
	
	public static boolean exists(String filename) {
		return new File(filename).exists();
	}
	
	public static boolean isNotADirectory(String path) {
		return !new File(path).isDirectory();
	}
	
	public static long fileLastModifiedAsMillis(String filename) {
		return new File(filename).lastModified();
	}
	
	/**
	 * Legt die Datei leer an. Eine vorhandene Datei wird dabei geleert.
	 */
	public static void createEmptyFile(String filename) {
		new FineFileWriter(filename).close();
	}
	
	/** Hängt die Zeile samt Zeilenumbruch an das Ende der Datei an. */
	public static void appendLineToFile(String line, String filename) {
		// Opens a new writer on every call, so writing many lines this way reopens the file for
		// each line.
		Writer writer = new FineFileWriter(filename, true);
		writer.writeln(line);
		writer.close();
	}
	
	public static void writeLinesToFile(List<String> lines, String filename, Charset charset) {
		Writer writer = new FineFileWriter(filename, charset);
		writer.writeAllLines(lines);
		writer.close();
	}
	
	public static List<String> readFileToList(String filename) {
		List<String> lines = new ArrayList<>();
		Reader reader = new FineFileReader(filename);
		String line;
		// Stops at the null that readNextLine returns at the end of the file; the lines come
		// without their line breaks.
		while ((line = reader.readNextLine()) != null)
			lines.add(line);
		reader.close();
		return lines;
	}
	
	public static String readFileToString(String filename) {
		// Line breaks are removed on reading and put back only between lines, so a final line
		// break of the file is not kept.
		return Text.join(Text.LINE_BREAK, readFileToList(filename));
	}
	
	/** Die Position des letzten Schrägstrichs oder Backslashs, -1 wenn keiner vorkommt. */
	public static int lastSlash(String path) {
		// Takes whichever kind of slash comes last; for "a/b\c.txt" that is the backslash at index
		// 3.
		return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
	}
	
	/** Der Dateiname hinter dem letzten Schrägstrich, samt Endung. */
	public static String getBareName(String filename) {
		// With no separator, lastSlash gives -1, so the whole name is returned.
		return filename.substring(lastSlash(filename) + 1);
	}
	
	/** Das Verzeichnis bis einschließlich des letzten Schrägstrichs. */
	public static String getDirName(String filename) {
		// With no separator this gives the empty string; otherwise the separator stays at the end.
		return filename.substring(0, lastSlash(filename) + 1);
	}
	
	/**
	 * Vereinheitlicht die Trennzeichen auf Backslashes, wie Windows sie nutzt. Auf anderen Systemen
	 * ist der Schrägstrich das einzige Trennzeichen, dort bleibt der Pfad, wie er ist.
	 */
	public static String normalizeToBackSlahes(String path) {
		if (File.separatorChar != '\\')
			return path;
		return path.replace("/", "\\");
	}
	
	/**
	 * Gibt das Verzeichnis mit dem Namen im Home-Verzeichnis des Benutzers zurück (ohne
	 * abschließendes Trennzeichen) und legt es an, falls es noch fehlt.
	 */
	public static String getAndPerhapsCreateDirectoryAtHome(String dirName) {
		String path = concatPathes(SystemTools.getHomeDirectory(), dirName);
		File directory = new File(path);
		// An existing directory is used as it is; mkdirs also creates missing parents, and it
		// fails, for example, when a plain file already has that name.
		if (!directory.isDirectory() && !directory.mkdirs())
			throw new IORuntimeException("Das Verzeichnis '" + path
					+ "' konnte nicht angelegt werden.");
		return path;
	}
}
