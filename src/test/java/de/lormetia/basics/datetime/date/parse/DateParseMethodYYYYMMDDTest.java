/*
 * Checks that the YYYYMMDD parse method, after parse() is called, reports success for "20130822"
 * and yields a valid date with day 22, month 8 and year 2013.
 */
package de.lormetia.basics.datetime.date.parse;

import de.lormetia.basics.datetime.date.ImmutualDate;

import org.junit.Assert;
import org.junit.Test;

public class DateParseMethodYYYYMMDDTest {
	
	@Test
	public void parse() {
		DateParseMethod method = new DateParseMethodYYYMMDD("20130822");
		method.parse();
		
		Assert.assertTrue(method.isSuccessfull());
		
		ImmutualDate date = method.getParsedDate();
		
		Assert.assertEquals(22, date.getDay());
		Assert.assertEquals(8, date.getMonth());
		Assert.assertEquals(2013, date.getYear());
		Assert.assertTrue(date.isValid());
	}
}
