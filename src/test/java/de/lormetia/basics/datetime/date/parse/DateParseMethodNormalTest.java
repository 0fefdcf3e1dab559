/*
 * Checks that DateParseMethodNormal reads a numeric day.month.year date with dots as separators.
 * Each test builds the parser from one string and calls parse(). It then asserts isSuccessfull(),
 * compares the fields of getParsedDate() and asserts isValid().
 */
package de.lormetia.basics.datetime.date.parse;

import de.lormetia.basics.datetime.date.ImmutualDate;

import org.junit.Assert;
import org.junit.Test;

public class DateParseMethodNormalTest {
	@Test
	public void parseNormalCase() {
		DateParseMethod parser = new DateParseMethodNormal("11.02.1967");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(11, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(1967, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseNormalCaseWithBlanks() {
		// Blanks after the dots, one before the month and four before the year, must be skipped so
		// the result still equals 11.02.1967.
		DateParseMethod parser = new DateParseMethodNormal("11. 02.    1967");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(11, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(1967, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseNormalOneDigitMonthCase() {
		// A one-digit month 2 without a leading zero must parse like 02.
		DateParseMethod parser = new DateParseMethodNormal("11.2.1967");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(11, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(1967, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseNormalCaseOneDigitMonthOneDigitDay() {
		// Day and month both have one digit here: 1.1.2018 must give day 1, month 1 and year 2018.
		DateParseMethod parser = new DateParseMethodNormal("1.1.2018");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(1, date.getMonth());
		Assert.assertEquals(2018, date.getYear());
		Assert.assertTrue(date.isValid());
	}
}
