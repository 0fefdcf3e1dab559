/*
 * Checks ZipFiles, which builds an archive in three steps: startAssembling with the archive name
 * and a start directory, addFileToAssembling for each file, then assemblingDone. The constructor
 * flag decides whether entry names begin with the start directory's own name. A file outside the
 * start directory throws ZippingException. The archives are read back with java.util.zip.ZipFile.
 */
package de.lormetia.basics.io.zip;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.io.exceptions.ZippingException;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipFilesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void packTwoFilesWithStartDirectory() throws Exception {
		File directory = folder.newFolder("quelle");
		String first = FileHelper.concatPathes(directory.getPath(), "a.txt");
		String second = FileHelper.concatPathesMultiple(directory.getPath(), "unter", "b.txt");
		// The subdirectory must exist before appendLineToFile writes into it.
		new File(second).getParentFile().mkdir();
		FileHelper.appendLineToFile("Inhalt A", first);
		FileHelper.appendLineToFile("Inhalt B", second);
		String zipName = new File(folder.getRoot(), "archiv.zip").getPath();
		
		// With true, entry names start with the name of the start directory, "quelle".
		ZipFiles zip = new ZipFiles(true);
		zip.startAssembling(zipName, directory.getPath());
		zip.addFileToAssembling(first);
		zip.addFileToAssembling(second);
		zip.assemblingDone();
		
		try (ZipFile zipFile = new ZipFile(zipName)) {
			List<String> names = new ArrayList<>();
			for (ZipEntry entry : java.util.Collections.list(zipFile.entries()))
				names.add(entry.getName());
			// Entries keep the order of the add calls and use forward slashes, the nested file
			// included.
			Assert.assertEquals(Arrays.asList("quelle/a.txt", "quelle/unter/b.txt"), names);
			try (InputStream in = zipFile.getInputStream(zipFile.getEntry(names.get(1)))) {
				// The content is decoded as ISO-8859-1 and trimmed to drop the line break that
				// appendLineToFile wrote.
				Assert.assertEquals("Inhalt B", new String(in.readAllBytes(), "ISO-8859-1").trim());
			}
		}
	}
	
	@Test
	public void packWithoutStartDirectoryGivesRelativeNames() throws Exception {
		File directory = folder.newFolder("quelle");
		File file = new File(folder.newFolder("quelle", "unter"), "b.txt");
		FileHelper.appendLineToFile("Inhalt B", file.getPath());
		String zipName = new File(folder.getRoot(), "archiv.zip").getPath();
		
		// With false, names are relative to the start directory.
		ZipFiles zip = new ZipFiles(false);
		zip.startAssembling(zipName, directory.getPath());
		zip.addFileToAssembling(file.getPath());
		zip.assemblingDone();
		
		try (ZipFile zipFile = new ZipFile(zipName)) {
			Assert.assertNotNull(zipFile.getEntry("unter/b.txt"));
		}
	}
	
	@Test(expected = ZippingException.class)
	public void fileOutsideTheStartDirectoryIsRefused() throws Exception {
		File other = folder.newFile("fremd.txt");
		ZipFiles zip = new ZipFiles(true);
		zip.startAssembling(new File(folder.getRoot(), "archiv.zip").getPath(),
				folder.newFolder("quelle").getPath());
		// fremd.txt lies in the temporary root, beside "quelle" rather than inside it, so adding
		// it throws before assemblingDone is ever called.
		zip.addFileToAssembling(other.getPath());
	}
}
