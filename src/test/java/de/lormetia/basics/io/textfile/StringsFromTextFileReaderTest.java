/*
 * Checks the same resource as the other strings test, but builds FullTextFileFromJarReader and
 * StringsFromTextFileReader by hand; the expected four lines are the same.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class StringsFromTextFileReaderTest {
	@Test
	public void read() {
		Class<?> resourceClass = getClass();
		FullTextFileReader reader = new FullTextFileFromJarReader("test_datei.txt", Charset.UTF_8, resourceClass);
		StringsFromTextFileReader stringsReader = new StringsFromTextFileReader(reader, "#");
		// The quiet setting is passed to the inner reader only when read runs, and it suppresses
		// the progress output for that run.
		stringsReader.beQuiet();
		List<String> list = stringsReader.read();
		Assert.assertEquals( 4, list.size() );

		Assert.assertEquals( "eins", list.get( 0 ) );
		Assert.assertEquals( "zwei", list.get( 1 ) );
		Assert.assertEquals( "drei", list.get( 2 ) );
		Assert.assertEquals( "GroßBuchstAben?", list.get( 3 ) );
	}
}
