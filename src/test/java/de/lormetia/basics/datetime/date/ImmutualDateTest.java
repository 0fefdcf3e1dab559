/*
 * Checks ImmutualDate by building dates from day, month and year numbers or from text and
 * comparing them with equals. It covers parsing, today's date, validity and leap years, day, month
 * and year arithmetic, day differences, weekdays, and work days. Work days include the holidays
 * that move with Easter Sunday, which DateCalculations computes. Each test builds its own values
 * and shares no state.
 */
package de.lormetia.basics.datetime.date;

import java.util.Calendar;

import org.junit.Assert;
import org.junit.Test;

public class ImmutualDateTest {
	@Test
	public void parseTextAndToday() {
		// All three text forms give the same day, month and year triple: numbers with dots, a
		// German month name after a day ending in a period, and a short month name with dashes and
		// a two-digit year, read here as 2023.
		Assert.assertEquals(new ImmutualDate(31, 12, 2023), new ImmutualDate("31.12.2023"));
		Assert.assertEquals(new ImmutualDate(3, 3, 2024), new ImmutualDate("3. März 2024"));
		Assert.assertEquals(new ImmutualDate(24, 12, 2023), new ImmutualDate("24.-Dez.-23"));
		// Calendar counts months from 0, hence the +1 below to match the constructor's months,
		// which start at 1.
		Calendar now = Calendar.getInstance();
		ImmutualDate today = new ImmutualDate();
		// Only around midnight may the calendar read before have been one day earlier.
		if (now.get(Calendar.DAY_OF_MONTH) == today.getDay())
			Assert.assertEquals(new ImmutualDate(now.get(Calendar.DAY_OF_MONTH),
					now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)), today);
	}
	
	/**
	 * Text that matches none of the known date forms makes the constructor throw
	 * IllegalArgumentException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void unknownTextThrows() {
		new ImmutualDate("gestern");
	}
	
	@Test
	public void leapYearsAndValidity() {
		// Leap years follow the Gregorian rule: 2024 is divisible by 4 and 2000 by 400, so both
		// are leap years; 1900 is divisible by 100 but not by 400, so it is not. An invalid date
		// is still constructed without an exception, and only isValid reports it.
		Assert.assertTrue(new ImmutualDate(29, 2, 2024).isValid());
		Assert.assertTrue(new ImmutualDate(29, 2, 2000).isValid());
		Assert.assertFalse(new ImmutualDate(29, 2, 1900).isValid());
		Assert.assertFalse(new ImmutualDate(29, 2, 2023).isValid());
		Assert.assertFalse(new ImmutualDate(31, 4, 2023).isValid());
		Assert.assertFalse(new ImmutualDate(1, 13, 2023).isValid());
	}
	
	@Test
	public void arithmetic() {
		ImmutualDate date = new ImmutualDate(31, 1, 2024);
		// Worked example: 31 + 30 = 61, minus 31 for January leaves 30, minus 29 for a leap
		// February leaves 1, so the result is day 1 of month 3. The same date object is reused
		// below, so each call returns a new value and leaves the receiver as it was.
		Assert.assertEquals(new ImmutualDate(1, 3, 2024), date.addDays(30));
		// One month after day 15 keeps the day. In the next line, day 31 moved into a 29-day
		// February is 2 days too many, which carry into March as day 2.
		Assert.assertEquals(new ImmutualDate(15, 3, 2024), new ImmutualDate(15, 2, 2024).addMonths(1));
		// An overflowing day is carried on, not clamped.
		Assert.assertEquals(new ImmutualDate(2, 3, 2024), date.addMonths(1));
		Assert.assertEquals(new ImmutualDate(31, 1, 2023), date.addYears(-1));
		// difference counts days from the receiver to the argument: a leap year ahead gives 366
		// and a common year back gives -365, so the sign shows the direction.
		Assert.assertEquals(366, new ImmutualDate(1, 1, 2024).difference(new ImmutualDate(1, 1, 2025)));
		Assert.assertEquals(-365, new ImmutualDate(1, 1, 2024).difference(new ImmutualDate(1, 1, 2023)));
	}
	
	@Test
	public void weekdays() {
		// dayOfTheWeek returns a Weekday constant; the cases include a leap day and years on
		// either side.
		Assert.assertEquals(Weekday.MONDAY, new ImmutualDate(1, 1, 2024).dayOfTheWeek());
		Assert.assertEquals(Weekday.SATURDAY, new ImmutualDate(29, 2, 2020).dayOfTheWeek());
		Assert.assertEquals(Weekday.SUNDAY, new ImmutualDate(1, 1, 2023).dayOfTheWeek());
		Assert.assertEquals(Weekday.FRIDAY, new ImmutualDate(1, 1, 2010).dayOfTheWeek());
	}
	
	@Test
	public void holidaysFromEaster() {
		// Easter Sunday 2024 is the 31st of March, 2025 the 20th of April.
		Assert.assertEquals(new ImmutualDate(31, 3, 2024), DateCalculations.calculateEasterSunday(2024));
		Assert.assertEquals(new ImmutualDate(20, 4, 2025), DateCalculations.calculateEasterSunday(2025));
		// Counted from Easter Sunday of the same year, these holidays fall 2 days before, 1 day
		// after, 39 days after and 50 days after it; then come a fixed-date holiday and a
		// Saturday. The Tuesday right after Easter Monday is an ordinary work day.
		Assert.assertFalse(new ImmutualDate(29, 3, 2024).isWorkDay()); // Karfreitag
		Assert.assertFalse(new ImmutualDate(1, 4, 2024).isWorkDay());  // Ostermontag
		Assert.assertFalse(new ImmutualDate(9, 5, 2024).isWorkDay());  // Christi Himmelfahrt
		Assert.assertFalse(new ImmutualDate(20, 5, 2024).isWorkDay()); // Pfingstmontag
		Assert.assertFalse(new ImmutualDate(3, 10, 2024).isWorkDay()); // Tag der deutschen Einheit
		Assert.assertTrue(new ImmutualDate(2, 4, 2024).isWorkDay());
		Assert.assertFalse(new ImmutualDate(6, 4, 2024).isWorkDay());  // Samstag
	}
}
