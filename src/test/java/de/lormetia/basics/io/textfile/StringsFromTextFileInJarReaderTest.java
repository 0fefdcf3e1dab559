/*
 * Reads a resource through the resource-based strings reader with "#" comments and expects four
 * trimmed lines with comments and blank lines removed.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.io.Charset;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class StringsFromTextFileInJarReaderTest {
	@Test
	public void read() {
		Class<?> resourceClass = getClass();
		StringsFromTextFileReader reader = new StringsFromTextFileInJarReader("test_datei.txt", Charset.UTF_8, resourceClass, "#");
		reader.beQuiet();
		List<String> list = reader.read();
		Assert.assertEquals( 4, list.size() );

		Assert.assertEquals( "eins", list.get( 0 ) );
		Assert.assertEquals( "zwei", list.get( 1 ) );
		Assert.assertEquals( "drei", list.get( 2 ) );
		// Upper case letters stay because changeToLowerCase is never called.
		Assert.assertEquals( "GroßBuchstAben?", list.get( 3 ) );
	}

}
