/*
 * Checks TextFileCompare.isContentEqual on files written line by line into a temporary folder. Two
 * files count as equal only when they hold the same lines, in the same order and the same number.
 */
package de.lormetia.basics.io;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileCompareTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Writes each line with writeln and closes the writer, so the content is on disk before the
	 * comparison; returns the full path.
	 */
	private String write(String name, String... lines) {
		String filename = new File(folder.getRoot(), name).getPath();
		Writer writer = new FineFileWriter(filename);
		for (String line : lines)
			writer.writeln(line);
		writer.close();
		return filename;
	}
	
	@Test
	public void compare() {
		String first = write("1.txt", "eins", "zwei");
		TextFileCompare compare = new TextFileCompare();
		Assert.assertTrue(compare.isContentEqual(first, write("2.txt", "eins", "zwei")));
		Assert.assertFalse(compare.isContentEqual(first, write("3.txt", "eins", "drei")));
		// A shorter or longer second file is unequal even when every shared line matches, and a
		// missing file gives false instead of an exception.
		Assert.assertFalse(compare.isContentEqual(first, write("4.txt", "eins")));
		Assert.assertFalse(compare.isContentEqual(first, write("5.txt", "eins", "zwei", "drei")));
		Assert.assertFalse(compare.isContentEqual(first, first + ".fehlt"));
	}
}
