/*
 * Checks that DateParseMethodMonthWordsHyphens turns a hyphen-joined day, month word and
 * four-digit year into 1 February 2012. Each test constructs the parser with one input, calls
 * parse() and asserts isSuccessfull(). It then reads getParsedDate() and checks day, month, year
 * and isValid(). The sixteen inputs match those of the short-year hyphen tests above, except that
 * the year is written 2012 in full. Eight cases keep a dot after the day and eight drop it, while
 * the day digits, Feb or Februar, and an optional month dot vary within each half.
 */
package de.lormetia.basics.datetime.date.parse;

import de.lormetia.basics.datetime.date.ImmutualDate;

import org.junit.Assert;
import org.junit.Test;

public class DateParseMethodMonthWordsHyphensTest {
	@Test
	public void parseShortMonthWithDotSingleDigitDay() {
		// Dot-then-hyphen separators sit on both sides of the month word, as in 1.-Feb.-2012.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("1.-Feb.-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		// The year is written as 2012 and expected unchanged, so no short-year widening is
		// exercised in this class.
		Assert.assertEquals(2012, date.getYear());
		// The returned date must also report isValid() as true, not only hold the expected fields.
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithoutDotSingleDigitDay() {
		// With no dot after Feb, the hyphen has to close the month word by itself.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("1.-Feb-2012");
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
		// The leading zero of 01 is dropped on reading; getDay() must still equal 1.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("01.-Feb.-2012");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("01.-Feb-2012");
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
		// Februar followed by a dot must give month 2, the same as Feb.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("1.-Februar.-2012");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("1.-Februar-2012");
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
		// Both the two-digit day and the full month word carry dots here, and the expectations do
		// not change.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("01.-Februar.-2012");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("01.-Februar-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithDotSingleDigitDayWithoutDayDot() {
		// The second half starts here. Without a dot after the day, as in 1-Feb.-2012, the hyphen
		// alone must separate day and month.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("1-Feb.-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithoutDotSingleDigitDayWithoutDayDot() {
		// Hyphens only, with no dot anywhere: 1-Feb-2012.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("1-Feb-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithDotTwoDigitDayWithoutDayDot() {
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("01-Feb.-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithoutDotTwoDigitDayWithoutDayDot() {
		// 01-Feb-2012 combines the leading zero with no dots at all.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("01-Feb-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseLongMonthWithDotSingleDigitDayWithoutDayDot() {
		// The dot follows Februar, but the day has none.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("1-Februar.-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseLongMonthWithouDotSingleDigitDayWithoutDayDot() {
		// Single-digit day and undotted Februar, with only hyphens between the parts.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("1-Februar-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseLongMonthWithDotTwoDigitDayWithoutDayDot() {
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("01-Februar.-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseLongMonthWithoutDotTwoDigitDayWithoutDayDot() {
		// This is the last case: 01-Februar-2012, with a two-digit day, the full month word and no
		// dots. It is still expected to give 1 February 2012.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphens("01-Februar-2012");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
}
