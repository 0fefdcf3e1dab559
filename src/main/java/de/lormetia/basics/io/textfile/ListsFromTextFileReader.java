/*
 * Splits the lines delivered by a StringsFromTextFileReader into lists at blank lines.
 */
package de.lormetia.basics.io.textfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Liest Gruppen von Zeilen: Jede Leerzeile beendet eine Gruppe, jede Gruppe wird eine Liste.
 * Mehrere Leerzeilen hintereinander ergeben keine leeren Listen.
 */
public class ListsFromTextFileReader {
	private final StringsFromTextFileReader reader;
	
	
	public ListsFromTextFileReader(StringsFromTextFileReader reader) {
		this.reader = reader;
		// The blank lines separate the groups, so the wrapped reader must keep them.
		reader.includeBlankLinesIntoResult();
	}
	
	
	public void beQuiet() {
		reader.beQuiet();
	}
	
	
	public List<List<String>> read() {
		List<List<String>> lists = new ArrayList<>();
		List<String> list = new ArrayList<>();
		for (String line : reader.read()) {
			// Only exactly empty lines end a group; for the lines "a", "b", "", "", "c" the result
			// is [[a, b], [c]], because addIfNotEmpty drops the empty group between the two blank
			// lines.
			if (line.isEmpty()) {
				addIfNotEmpty(lists, list);
				list = new ArrayList<>();
			}
			else {
				list.add(line);
			}
		}
		// Adds the last group, which has no blank line after it.
		addIfNotEmpty(lists, list);
		return lists;
	}
	
	private static void addIfNotEmpty(List<List<String>> lists, List<String> list) {
		if (!list.isEmpty()) {
			lists.add(list);
		}
	}
}
