/*
 * Checks the text conversions of booleans and integers: round trips through the string form,
 * refusal of an unknown boolean word, and an integer parse error whose message quotes the input.
 */
package de.lormetia.basics.text.handling;

import org.junit.Assert;
import org.junit.Test;

public class BooleanHandlingTest {

	@Test
	public void jaAndNein() {
		Assert.assertEquals("ja", BooleanHandling.booleanToString(true));
		Assert.assertFalse(BooleanHandling.stringToBoolean(BooleanHandling.booleanToString(false)));
		Assert.assertEquals(-17, IntegerHandling.stringToInt(IntegerHandling.intToString(-17)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownBooleanStringFails() {
		// Matching is case sensitive, so the capitalised word is refused although "ja" is
		// accepted.
		BooleanHandling.stringToBoolean("Ja");
	}

	@Test
	public void unparsableIntegerNamesTheInput() {
		try {
			IntegerHandling.stringToInt("zwölf");
			Assert.fail();
		} catch (RuntimeException exception) {
			Assert.assertTrue(exception.getMessage().contains("'zwölf'"));
		}
	}

}
