/*
 * Checks that ListsFromNormalTextFileReader splits a UTF-8 test file into groups of strings, with
 * "#" passed as a third argument. The path field is set by path() when each test instance is
 * built; read() joins it with the file name, silences the reader, reads all groups and checks
 * their sizes and entries in order.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FileHelper;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class ListsFromNormalTextFileReaderTest {
	/**
	 * Same folder lookup as in the dictionary test: seven parent steps from the class file.
	 */
	private String path() {
		String name = getClass().getName();
		int position = name.indexOf(".");
		// Cuts everything up to each dot, leaving the simple class name, which getResource
		// resolves within the class's own package.
		while (position > -1) {
			name = name.substring(position + 1);
			position = name.indexOf(".");
		}
		URL urlOfJarFile = getClass().getResource(name + ".class");
		// File(URI) accepts only file: URIs, so the class must lie in a directory, not inside a
		// jar.
		File file = new File(URI.create(urlOfJarFile.toString()));
		file = new File(file.getParent());
		file = new File(file.getParent());
		file = new File(file.getParent());
		file = new File(file.getParent());
		file = new File(file.getParent());
		file = new File(file.getParent());
		file = new File(file.getParent());
		return file.getPath() + File.separator + "data" + File.separator + "testfiles" + File.separator;
	}
	
	private final String path = path();

	
	@Test
	public void read() {
		ListsFromTextFileReader reader = new ListsFromNormalTextFileReader(FileHelper.concatPathes(path, "list_test_datei.txt"), Charset.UTF_8, "#");
		reader.beQuiet();
		List<List<String>> listOfLists = reader.read();
		// Expects three groups holding 3, 2 and 1 entries.
		Assert.assertEquals( 3, listOfLists.size() );
		
		List<String> eins = listOfLists.get( 0 );
		List<String> zwei = listOfLists.get( 1 );
		List<String> drei = listOfLists.get( 2 );
		
		Assert.assertEquals( 3, eins.size() );
		Assert.assertEquals( 2, zwei.size() );
		Assert.assertEquals( 1, drei.size() );

		Assert.assertEquals( "eins", eins.get( 0 ) );
		Assert.assertEquals( "eins2", eins.get( 1 ) );
		Assert.assertEquals( "eins3", eins.get( 2 ) );

		Assert.assertEquals( "zwei", zwei.get( 0 ) );
		// Asserted exactly as spelled; the comparison is exact.
		Assert.assertEquals( "zewiii", zwei.get( 1 ) );

		Assert.assertEquals( "drei", drei.get( 0 ) );
	}
}
