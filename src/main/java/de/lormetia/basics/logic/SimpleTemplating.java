/*
 * Copies a file line by line while replacing each @@key@@ placeholder with its mapped text.
 * template reads, substitutes with templateString and writes each line until readNextLine returns
 * null.
 */
package de.lormetia.basics.logic;

import de.lormetia.basics.io.FineFileReader;
import de.lormetia.basics.io.FineFileWriter;

import java.util.Map;

/**
 * Sehr einfache Templating-Engine, die in einem Text vorbestimmte Platzhalter
 * durch konkrete Texte ersetzt.
 */
public class SimpleTemplating {
	public void template(String inputFile, String outputFile, Map<String, String> translations) {
		FineFileReader reader = new FineFileReader(inputFile);
		FineFileWriter writer = new FineFileWriter(outputFile);

		try {
			String line = reader.readNextLine();
			while (line != null) {
				line = templateString(line, translations);
				writer.writeln(line);
				line = reader.readNextLine();
			}
		} finally {
			writer.close();
			reader.close();
		}
	}

	public String templateString(String line, Map<String, String> translations) {
		String changedLine = line;
		// Keys are applied in the map's iteration order, so a value that itself contains another
		// @@key@@ may or may not be replaced. For example, {name=Bob} turns "Hi @@name@@" into "Hi
		// Bob". A null value makes replace throw.
		for (String key : translations.keySet()) {
			String search = "@@" + key + "@@";
			String replace = translations.get(key);
			changedLine = changedLine.replace(search, replace);
		}
		return changedLine;
	}
}
