/*
 * Parses a tab-separated log file into LogEntry objects. read loads all lines through FileHelper
 * and skips empty ones. lineToEntry maps the first five tab fields of a line to the entry's fields
 * and everything after them to the message.
 */
package de.lormetia.basics.logging.reader;

import java.util.ArrayList;
import java.util.List;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.logging.LogEntry;
import de.lormetia.basics.text.Text;

/**
 * Liest eine Logdatei, wie sie der FileLogger schreibt, in eine Liste von Einträgen ein. Die
 * Kopfzeile ist dabei der erste Eintrag.
 */
public class LogFileReader {

	/**
	 * Five leading fields plus the message; shorter lines are padded up to this count.
	 */
	private static final int NUMBER_OF_FIELDS = 6;

	private final String fileName;

	public LogFileReader(String fileName) {
		this.fileName = fileName;
	}

	/** Liest die Datei ein, jede nicht leere Zeile ergibt einen Eintrag. */
	public List<LogEntry> read() {
		List<LogEntry> entries = new ArrayList<>();
		for (String line : FileHelper.readFileToList(fileName)) {
			if (!line.isEmpty()) {
				entries.add(lineToEntry(line));
			}
		}
		return entries;
	}

	private LogEntry lineToEntry(String line) {
		// splitByTabulator returns a resizable list that keeps empty fields, so the padding below
		// can add to it.
		List<String> parts = Text.splitByTabulator(line);
		// Padding lets a line with missing trailing fields still supply all six constructor
		// arguments; for example, three fields become those three values plus three empty strings.
		while (parts.size() < NUMBER_OF_FIELDS) {
			parts.add("");
		}
		// Tabs inside the message would give more fields; they belong to the message.
		String message = Text.join("\t", parts.subList(NUMBER_OF_FIELDS - 1, parts.size()));
		return new LogEntry(parts.get(0), parts.get(1), parts.get(2), parts.get(3), parts.get(4),
				message);
	}

}
