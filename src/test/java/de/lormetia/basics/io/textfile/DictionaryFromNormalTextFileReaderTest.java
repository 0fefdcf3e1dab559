package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FileHelper;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class DictionaryFromNormalTextFileReaderTest {
	/**
	 * Finds the data/testfiles folder from where the compiled class lies. The first five parent
	 * steps leave the package folders de/lormetia/basics/io/textfile, and two more go above the class
	 * output root. Moving the test to another package changes this count.
	 */
	private String path() {
		String name = getClass().getName();
		// Keeps only the text after the last dot, so
		// "de.lormetia.basics.io.textfile.DictionaryFromNormalTextFileReaderTest" becomes
		// "DictionaryFromNormalTextFileReaderTest".
		int position = name.indexOf(".");
		while (position > -1) {
			name = name.substring(position + 1);
			position = name.indexOf(".");
		}
		URL urlOfJarFile = getClass().getResource(name + ".class");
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
		DictionaryFromTextFileReader reader = new DictionayrFromNormalTextFileReader(FileHelper.concatPathes(path, "DictionaryTestFile.txt"), Charset.UTF_8, "#");
		reader.beQuiet();
		List<List<String>> listOfLists = reader.read();
		// Three headwords are expected, each list holding the headword followed by its indented
		// translations.
		Assert.assertEquals( 3, listOfLists.size() );
		
		List<String> eins = listOfLists.get( 0 );
		List<String> zwei = listOfLists.get( 1 );
		List<String> drei = listOfLists.get( 2 );
		
		Assert.assertEquals( 5, eins.size() );
		Assert.assertEquals( 3, zwei.size() );
		Assert.assertEquals( 2, drei.size() );

		Assert.assertEquals( "Englisches Wort", eins.get( 0 ) );
		Assert.assertEquals( "Deutsches Wort 1", eins.get( 1 ) );
		Assert.assertEquals( "Deutsches Wort 2", eins.get( 2 ) );
		Assert.assertEquals( "Deutsches Wort 3", eins.get( 3 ) );
		Assert.assertEquals( "Deutsches Wort 4", eins.get( 4 ) );

		Assert.assertEquals( "honey", zwei.get( 0 ) );
		Assert.assertEquals( "Honig", zwei.get( 1 ) );
		Assert.assertEquals( "Liebling", zwei.get( 2 ) );

		Assert.assertEquals( "bee", drei.get( 0 ) );
		Assert.assertEquals( "Biene", drei.get( 1 ) );
	}
}
