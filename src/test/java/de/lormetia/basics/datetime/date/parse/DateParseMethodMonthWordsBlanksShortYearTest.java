/*
 * Checks that DateParseMethodMonthWordsBlanksShortYear turns a day, a month word and a two-digit
 * year separated by blanks into 1 February 2012. Each test builds the parser from one input string
 * and calls parse(). It then asserts isSuccessfull(), takes getParsedDate(), compares day, month
 * and year, and finally asserts isValid(). The eight cases vary three things: a day with or
 * without a leading zero, the short word Feb or the full word Februar, and a month word with or
 * without a trailing dot. The day always carries its dot.
 */
package de.lormetia.basics.datetime.date.parse;

import de.lormetia.basics.datetime.date.ImmutualDate;

import org.junit.Assert;
import org.junit.Test;

public class DateParseMethodMonthWordsBlanksShortYearTest {
	@Test
	public void parseShortMonthWithDotSingleDigitDay() {
		// The two-digit year 12 must come back as 2012, so getYear() reports a full year rather
		// than the digits as written.
		DateParseMethod parser = new DateParseMethodMonthWordsBlanksShortYear("1. Feb. 12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithoutDotSingleDigitDay() {
		// With no dot after Feb, the blank alone has to end the month word.
		DateParseMethod parser = new DateParseMethodMonthWordsBlanksShortYear("1. Feb 12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithDotTwoDigitDay() {
		// The leading zero in 01 must not change the value: getDay() is still compared with 1.
		DateParseMethod parser = new DateParseMethodMonthWordsBlanksShortYear("01. Feb. 12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithoutDotTwoDigitDay() {
		DateParseMethod parser = new DateParseMethodMonthWordsBlanksShortYear("01. Feb 12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseLongMonthWithDotSingleDigitDay() {
		// The full word Februar must map to month 2 just as Feb does, even when a dot follows it.
		DateParseMethod parser = new DateParseMethodMonthWordsBlanksShortYear("1. Februar. 12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseLongMonthWithouDotSingleDigitDay() {
		// Full month word with no dot, then a blank and the short year; the expected date is
		// unchanged.
		DateParseMethod parser = new DateParseMethodMonthWordsBlanksShortYear("1. Februar 12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseLongMonthWithDotTwoDigitDay() {
		DateParseMethod parser = new DateParseMethodMonthWordsBlanksShortYear("01. Februar. 12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseLongMonthWithoutDotTwoDigitDay() {
		// This case combines the longest month word, a leading-zero day and no month dot, yet it
		// expects the same day, month and year as every other case in this class.
		DateParseMethod parser = new DateParseMethodMonthWordsBlanksShortYear("01. Februar 12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
}
