/*
 * Groups the lines of a text file into entries: an unindented line starts a new entry with its
 * trimmed text as head word, and each following line indented by exactly four spaces adds its
 * trimmed text to that entry. Blank lines and lines whose trimmed text starts with the comment
 * string are dropped. The wrapped strings reader is switched to untrimmed output so the
 * indentation is still there when read checks it.
 */
package de.lormetia.basics.io.textfile;

import java.util.ArrayList;
import java.util.List;

public class DictionaryFromTextFileReader {
	private final StringsFromTextFileReader reader;
	
	
	public DictionaryFromTextFileReader(StringsFromTextFileReader reader) {
		this.reader = reader;
		// Trimmed lines would lose the four leading spaces that mark a meaning, so this must be
		// set before read runs.
		reader.doNotTrimLines();
	}


	public void beQuiet() {
		reader.beQuiet();
	}
	
	
	public void changeToLowerCase() {
		reader.changeToLowerCase();
	}
	
	
	public List<List<String>> read() {
		List<List<String>> strings = new ArrayList<>();
		String original = "";
		List<String> subStrings = null;
		
		for (String currentLine : reader.read()) {
			if (isLineIndentedComment(currentLine)) {
				continue;
			}
			boolean indented = isIndented(currentLine);
			if (indented) {
				// An indented line before any head word has no entry to join, so it is rejected
				// before subStrings, still null, is used.
				if (original.isEmpty()) {
					throw new IllegalArgumentException("Zeile '" + currentLine + "' startet mit vier Buchstaben, aber es fehlt die Vokabel davor!.");
				}
				subStrings.add(currentLine.trim());
			} else {
				// An entry is stored only when the next head word arrives; the last one is added
				// after the loop. Example: "bee" then "    Biene" gives [bee, Biene].
				if (!original.isEmpty() ) {
					strings.add(subStrings);
				}
				subStrings = new ArrayList<>();
				original = currentLine.trim();
				subStrings.add(original);
			}
			
		}
		if (!original.isEmpty() ) {
			strings.add(subStrings);
		}

		return strings;
	}


	private boolean isLineIndentedComment(String currentLine) {
		if (currentLine.isBlank()) {
			return true;
		}
		String trimmed = currentLine.trim();
		return trimmed.startsWith(reader.getCommentChar());
	}


	/**
	 * Exactly four leading spaces mean indented. Five or more spaces throw, one to three spaces
	 * throw, and no leading space means a head word.
	 */
	private boolean isIndented(String currentLine) {
		if (currentLine.startsWith("    ")) {
			String rest = currentLine.substring(4);
			if (rest.startsWith(" ")) {
				throw new IllegalArgumentException("Zeile '" + currentLine + "' startet mit mehr als vier Buchstaben.");
			}
			return true;
		}
		if (currentLine.startsWith(" ")) {
			throw new IllegalArgumentException("Zeile '" + currentLine + "' startet mit weniger als vier Buchstaben.");
		}
		return false;
	}
}
