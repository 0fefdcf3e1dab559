/*
 * Checks FullNormalTextFileReader, which reads a UTF-8 file and hands each line to the callback
 * passed to read. Options set before read can skip the first line, which getSkippedFirstLine
 * keeps, and skip blank lines. The callback can end the loop early with stopReading.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.io.Writer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FullNormalTextFileReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Seven lines: a header, four data lines, one line of spaces only and one empty line.
	 */
	private String createFile() {
		String filename = new File(folder.getRoot(), "daten.txt").getPath();
		Writer writer = new FineFileWriter(filename, Charset.UTF_8);
		writer.writeAllLines(Arrays.asList("Kopf", "eins", "  ", "zwei", "", "drei", "vier"));
		writer.close();
		return filename;
	}
	
	@Test
	public void skipFirstLineAndBlankLines() {
		FullTextFileReader reader = new FullNormalTextFileReader(createFile(), Charset.UTF_8);
		reader.skipFirstLine();
		// A line of spaces counts as blank, just like an empty line.
		reader.skipBlankLines();
		reader.beQuiet();
		List<String> lines = new ArrayList<>();
		reader.read(line -> lines.add(line));
		Assert.assertEquals(Arrays.asList("eins", "zwei", "drei", "vier"), lines);
		Assert.assertEquals("Kopf", reader.getSkippedFirstLine());
		// getLineNumber counts every line read, skipped lines included, so it ends at 7.
		Assert.assertEquals(7, reader.getLineNumber());
	}
	
	@Test
	public void stopReadingEndsTheLoop() {
		FullTextFileReader reader = new FullNormalTextFileReader(createFile(), Charset.UTF_8);
		reader.beQuiet();
		List<String> lines = new ArrayList<>();
		reader.read(line -> {
			lines.add(line);
			// Calling stopReading inside the callback ends the loop after the current line, so no
			// later line reaches the callback.
			if (line.equals("eins"))
				reader.stopReading();
		});
		Assert.assertEquals(Arrays.asList("Kopf", "eins"), lines);
	}
}
