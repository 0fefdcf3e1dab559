/*
 * Checks FileHelper: joining and splitting paths, creating files, appending to them and reading
 * them back, and creating a directory under the user's home. It also writes UTF-8 lines and reads
 * them again with FineFileReader. Files go into a TemporaryFolder, which JUnit creates before each
 * test and deletes after it.
 */
package de.lormetia.basics.io;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHelperTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	
	@Test
	public void concatPathesAddsNoSecondSeparator() {
		// A separator is put between the parts only when the first part does not already end with
		// one. A trailing forward slash counts too, even where File.separator is a backslash.
		Assert.assertEquals("a" + File.separator + "b.txt", FileHelper.concatPathes("a", "b.txt"));
		Assert.assertEquals("a/b.txt", FileHelper.concatPathes("a/", "b.txt"));
		Assert.assertEquals("a" + File.separator + "b" + File.separator + "c.txt",
				FileHelper.concatPathesMultiple("a", "b", "c.txt"));
	}
	
	@Test
	public void splitNamesAtLastSlashOfEitherKind() {
		String name = "c:/temp\\log_20240131_235959.log";
		// Both slash kinds count as separators. The backslash at index 7 is the last one, so the
		// bare name is everything after it, and the directory name keeps the separator.
		Assert.assertEquals(7, FileHelper.lastSlash(name));
		Assert.assertEquals("log_20240131_235959.log", FileHelper.getBareName(name));
		Assert.assertEquals("c:/temp\\", FileHelper.getDirName(name));
		Assert.assertEquals("ohne Pfad", FileHelper.getBareName("ohne Pfad"));
		// Without any separator the whole text is the bare name and the directory name is empty.
		Assert.assertEquals("", FileHelper.getDirName("ohne Pfad"));
	}
	
	@Test
	public void appendLinesAndReadThemBack() {
		String filename = new File(folder.getRoot(), "log.txt").getPath();
		FileHelper.createEmptyFile(filename);
		Assert.assertTrue(FileHelper.exists(filename));
		// The umlaut survives the round trip, so appending and reading use matching encodings.
		FileHelper.appendLineToFile("Zeile 1 mit ä", filename);
		FileHelper.appendLineToFile("Zeile 2", filename);
		Assert.assertEquals(Arrays.asList("Zeile 1 mit ä", "Zeile 2"), FileHelper.readFileToList(filename));
		
		// createEmptyFile on an existing file empties it.
		FileHelper.createEmptyFile(filename);
		Assert.assertTrue(FileHelper.readFileToList(filename).isEmpty());
	}
	
	@Test
	public void writeLinesInUtf8() {
		String filename = new File(folder.getRoot(), "utf8.txt").getPath();
		List<String> lines = Arrays.asList("Größe", "Maß");
		FileHelper.writeLinesToFile(lines, filename, Charset.UTF_8);
		Reader reader = new FineFileReader(filename, Charset.UTF_8);
		Assert.assertEquals("Größe", reader.readNextLine());
		Assert.assertEquals("Maß", reader.readNextLine());
		// readNextLine returns null once the end of the file is reached.
		Assert.assertNull(reader.readNextLine());
		reader.close();
	}
	
	@Test
	public void createDirectoryAtHome() {
		String oldHome = System.getProperty("user.home");
		// user.home points at the temporary folder so that the directory is created there; finally
		// restores the old value so that later tests see the real home.
		System.setProperty("user.home", folder.getRoot().getPath());
		try {
			String path = FileHelper.getAndPerhapsCreateDirectoryAtHome(".spiel");
			Assert.assertEquals(new File(folder.getRoot(), ".spiel").getPath(), path);
			// isNotADirectory returns false, so the directory now exists.
			Assert.assertFalse(FileHelper.isNotADirectory(path));
		}
		finally {
			System.setProperty("user.home", oldHome);
		}
	}
}
