/*
 * Feeds DateParser several spellings of the same date in each test and expects each one to give
 * the same day, month and year and a valid date. The tests cover dotted numbers with extra blanks
 * or no leading zeros, a Unix date string, two-digit years, compact YYYYMMDD, year-first slashes,
 * and German month names set off by blanks or hyphens. Each test loops over its inputs, so the
 * first failing input ends that test and hides the results for the rest.
 */
package de.lormetia.basics.datetime.date.parse;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.datetime.date.ImmutualDate;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class DateParserTest {
	
	@Test
	public void parseNormalDates() {
		// The inputs differ only in leading zeros and in blanks after the dots, so the parser must
		// ignore both and still give 1 February 2018.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {
			"01.02.2018",
			"01. 02.    2018",
			"01.2.2018",
			"1.2.2018"
		});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(1, date.getDay());
			Assert.assertEquals(2, date.getMonth());
			Assert.assertEquals(2018, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
	
	@Test
	public void parseUnixDates() {
		// The Unix date format puts the month name second and the year last, with a time and a
		// zone between them; "Jan" must map to 1 and the year must come from the final token.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {"Wed Jan 18 12:01:50 CET 2012"});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(18, date.getDay());
			Assert.assertEquals(1, date.getMonth());
			Assert.assertEquals(2012, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
	
	@Test
	public void parseTwoDigitsDates() {
		// Two-digit years are expected in the 2000s, so 18 must become 2018.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {
			"01.02.18",
			"01. 02.    18",
			"01.2.18",
			"1.2.18"
		});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(1, date.getDay());
			Assert.assertEquals(2, date.getMonth());
			Assert.assertEquals(2018, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
	
	@Test
	public void parseYYYYMMDDDates() {
		// Eight digits with no separators are split as year 2013, month 08 and day 22.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {
			"20130822"
		});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(22, date.getDay());
			Assert.assertEquals(8, date.getMonth());
			Assert.assertEquals(2013, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
	
	@Test
	public void parseSlashDates() {
		// Here the order is year, month, day, the reverse of the dotted form, so "2013/8/2" means
		// 2 August 2013 and not 8 February.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {
			"2013/08/02",
			"2013/8/02",
			"2013/8/2"
		});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(2, date.getDay());
			Assert.assertEquals(8, date.getMonth());
			Assert.assertEquals(2013, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
	
	@Test
	public void parseMonthWordsBlanksDates() {
		// Combines day with or without a leading zero and "Feb" or "Februar" with or without a
		// trailing dot, giving eight inputs. The trailing comma in the initializer adds no
		// element.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {
			"1. Feb. 2012",
			"1. Feb 2012",
			"01. Feb. 2012",
			"01. Feb 2012",
			"1. Februar. 2012",
			"1. Februar 2012",
			"01. Februar. 2012",
			"01. Februar 2012",
		});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(1, date.getDay());
			Assert.assertEquals(2, date.getMonth());
			Assert.assertEquals(2012, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
	
	@Test
	public void parseMonthWordsBlanksShortYearDates() {
		// The same eight month-name forms with the short year 12, which must become 2012.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {
			"1. Feb. 12",
			"1. Feb 12",
			"01. Feb. 12",
			"01. Feb 12",
			"1. Februar. 12",
			"1. Februar 12",
			"01. Februar. 12",
			"01. Februar 12",
		});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(1, date.getDay());
			Assert.assertEquals(2, date.getMonth());
			Assert.assertEquals(2012, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
		
	@Test
	public void parseMonthWordsHyphensDates() {
		// Hyphens act as separators, and the day appears as "1.", "01.", "1" or "01"; four day
		// forms times four month forms give sixteen inputs.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {
			"1.-Feb.-2012",
			"1.-Feb-2012",
			"01.-Feb.-2012",
			"01.-Feb-2012",
			"1.-Februar.-2012",
			"1.-Februar-2012",
			"01.-Februar.-2012",
			"01.-Februar-2012",
			
			"1-Feb.-2012",
			"1-Feb-2012",
			"01-Feb.-2012",
			"01-Feb-2012",
			"1-Februar.-2012",
			"1-Februar-2012",
			"01-Februar.-2012",
			"01-Februar-2012"
		});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(1, date.getDay());
			Assert.assertEquals(2, date.getMonth());
			Assert.assertEquals(2012, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
	
	@Test
	public void parseMonthWordsHyphensShortYearDates() {
		// The same sixteen hyphen forms with the short year 12, which must become 2012.
		List<String> datesToParse = CollectionsHelper.buildListFrom(new String[] {
			"1.-Feb.-12",
			"1.-Feb-12",
			"01.-Feb.-12",
			"01.-Feb-12",
			"1.-Februar.-12",
			"1.-Februar-12",
			"01.-Februar.-12",
			"01.-Februar-12",

			"1-Feb.-12",
			"1-Feb-12",
			"01-Feb.-12",
			"01-Feb-12",
			"1-Februar.-12",
			"1-Februar-12",
			"01-Februar.-12",
			"01-Februar-12"
		});
		for (String dateToParse : datesToParse) {
			DateParser parser = new DateParser(dateToParse);
			ImmutualDate date = parser.parse();
			
			Assert.assertEquals(1, date.getDay());
			Assert.assertEquals(2, date.getMonth());
			Assert.assertEquals(2012, date.getYear());
			Assert.assertTrue(date.isValid());
		}
	}
}
