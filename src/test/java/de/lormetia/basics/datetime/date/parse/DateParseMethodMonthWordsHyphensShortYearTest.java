/*
 * Checks that DateParseMethodMonthWordsHyphensShortYear turns a hyphen-joined day, month word and
 * two-digit year into 1 February 2012. Every test constructs the parser with one input, calls
 * parse() and asserts isSuccessfull(). It then reads getParsedDate() and checks day 1, month 2,
 * year 2012 and isValid(). The first eight cases put a dot after the day and the second eight
 * repeat the same inputs without it, so both the day.-month and the day-month forms must be
 * accepted. Within each group the day has one or two digits, the month is Feb or Februar, and the
 * month word may end in a dot.
 */
package de.lormetia.basics.datetime.date.parse;

import de.lormetia.basics.datetime.date.ImmutualDate;

import org.junit.Assert;
import org.junit.Test;

public class DateParseMethodMonthWordsHyphensShortYearTest {
	@Test
	public void parseShortMonthWithDotSingleDigitDay() {
		// Here each hyphen sits after a dot, as in 1.-Feb.-12, so every separator is a dot
		// followed by a hyphen.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("1.-Feb.-12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		// The input year is the two digits 12, yet the expected year is 2012, so the parser must
		// widen this short year into the 2000s.
		Assert.assertEquals(2012, date.getYear());
		// Besides the three fields, the returned date must also report isValid() as true for 1
		// February 2012.
		Assert.assertTrue(date.isValid());
	}
	
	@Test
	public void parseShortMonthWithoutDotSingleDigitDay() {
		// Only the day keeps its dot here, so the hyphen directly after Feb has to end the month
		// word.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("1.-Feb-12");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("01.-Feb.-12");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("01.-Feb-12");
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
		// The full word Februar with a trailing dot must resolve to the same month 2 as the
		// abbreviation.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("1.-Februar.-12");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("1.-Februar-12");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("01.-Februar.-12");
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
		// 01.-Februar-12 mixes a dotted day with an undotted full month word.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("01.-Februar-12");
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
		// From here on the dot after the day is gone. In 1-Feb.-12 the hyphen alone separates day
		// from month, and the expected date stays 1 February 2012.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("1-Feb.-12");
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
		// This is the plainest input of the class, with bare hyphens only: 1-Feb-12.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("1-Feb-12");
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
		// Leading zero and no day dot: 01 must still be read as day 1.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("01-Feb.-12");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("01-Feb-12");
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
		// A trailing dot follows Februar before the hyphen, while the day has neither a dot nor a
		// leading zero.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("1-Februar.-12");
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
		// Single-digit day and undotted Februar, joined only by hyphens to the short year.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("1-Februar-12");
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
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("01-Februar.-12");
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
		// This is the last combination: a two-digit day, the full month word and no dots anywhere.
		// It is still expected as day 1, month 2, year 2012.
		DateParseMethod parser = new DateParseMethodMonthWordsHyphensShortYear("01-Februar-12");
		parser.parse();
		Assert.assertTrue(parser.isSuccessfull());
		ImmutualDate date = parser.getParsedDate();
		Assert.assertEquals(1, date.getDay());
		Assert.assertEquals(2, date.getMonth());
		Assert.assertEquals(2012, date.getYear());
		Assert.assertTrue(date.isValid());
	}
}
