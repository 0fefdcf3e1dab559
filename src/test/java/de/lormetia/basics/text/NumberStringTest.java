/*
 * Checks NumberString: thousands separators, two decimal places, zero padding, cleaning of number
 * text, parsing, and the choice of German plural. The default locale is set to Germany before each
 * test and restored after it, so the expected texts use '.' for thousands and ',' for decimals.
 */
package de.lormetia.basics.text;

import java.util.Locale;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class NumberStringTest {

	private Locale originalLocale;

	@Before
	public void setGermanLocale() {
		originalLocale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(originalLocale);
	}

	@Test
	public void separatorsAndDecimalPlaces() {
		Assert.assertEquals("-1.234.567", NumberString.taupu(-1234567));
		// 31415.9265359 rounds to 31415.93, then gets a thousands point and a decimal comma.
		Assert.assertEquals("31.415,93", NumberString.twoDecimalPlacesTaupu(31415.9265359));
		// A fraction rounding up to one carries into the whole part, and the sign stays in front.
		Assert.assertEquals("2,00", NumberString.twoDecimalPlacesTaupu(1.999));
		Assert.assertEquals("-1,50", NumberString.twoDecimalPlacesTaupu(-1.5));
		// -999.999 rounds to -1000.00, which then also gets a thousands separator; -0.001 rounds
		// to zero and loses its sign.
		Assert.assertEquals("-1.000,00", NumberString.twoDecimalPlacesTaupu(-999.999));
		Assert.assertEquals("0,00", NumberString.twoDecimalPlacesTaupu(-0.001));
		// percent(1, 3) is 1 / 3 * 100 = 33.33, shown with two places.
		Assert.assertEquals("33,33", NumberString.percent(1, 3));
	}

	@Test
	public void paddingAndCleaning() {
		Assert.assertEquals("007", NumberString.addLeadingZeroes(7, 3));
		// A number already longer than the width is left as it is, and the text "-7" also comes
		// back unchanged.
		Assert.assertEquals("1234", NumberString.addLeadingZeroes(1234L, 3));
		Assert.assertEquals("-7", NumberString.addLeadingZeroes("-7", 3));
		// cleanNumber turns both "1.234,5" and "1,234,567" into plain digits with '.' as the only
		// decimal point, and leaves "3.5" as it is.
		Assert.assertEquals("1234.5", NumberString.cleanNumber("1.234,5"));
		Assert.assertEquals("1234567", NumberString.cleanNumber("1,234,567"));
		Assert.assertEquals("3.5", NumberString.cleanNumber("3.5"));
	}

	@Test
	public void parsingAndPlurals() {
		// parseIntIgnore returns the default for text that is not a whole number; parseInt throws
		// a RuntimeException carrying the given message, also for "1.000".
		Assert.assertEquals(-1, NumberString.parseIntIgnore("12a", -1));
		try {
			NumberString.parseInt("1.000", "keine Zahl");
			Assert.fail();
		} catch (RuntimeException exception) {
			Assert.assertEquals("keine Zahl", exception.getMessage());
		}
		// germanPlural takes the count, then the plural, then the singular: 1 picks the singular
		// and 0 the plural.
		Assert.assertEquals("Tag", NumberString.germanPlural(1, "Tage", "Tag"));
		Assert.assertEquals("Tage", NumberString.germanPlural(0, "Tage", "Tag"));
		Assert.assertEquals(5, NumberString.calculateDigits(12345));
	}

	@Test(expected = RuntimeException.class)
	public void calculateDigitsOfNegativeNumberFails() {
		// A negative number makes calculateDigits throw a RuntimeException.
		NumberString.calculateDigits(-1);
	}

}
