/*
 * Checks that a dictionary read through the resource-based reader, with "#" as comment string,
 * yields three entries, each listing its head word first and then its meanings in file order.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class DictionayrFromTextFileInJarReaderTest {
	@Test
	public void read() {
		Class<?> resourceClass = getClass();
		DictionaryFromTextFileReader reader = new DictionaryFromTextFileInJarReader("DictionaryTestFile.txt", Charset.UTF_8, resourceClass, "#");
		reader.beQuiet();
		List<List<String>> listOfLists = reader.read();
		// Three head words give three lists. The sizes 5, 3 and 2 count the head word plus its
		// indented meanings, e.g. honey with Honig and Liebling.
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
