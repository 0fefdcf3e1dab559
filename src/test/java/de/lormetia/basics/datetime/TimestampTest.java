/*
 * Checks the text formats of the timestamp and date-time helpers against the current clock.
 */
package de.lormetia.basics.datetime;

import org.junit.Assert;
import org.junit.Test;

public class TimestampTest {
	@Test
	public void fullTimestampAndSwitch() {
		Assert.assertTrue(Timestamp.fullTimestamp().matches("\\d{8}_\\d{6}"));
		// The old timestamp inside the name is swapped for the current one while the prefix and
		// suffix stay, so 19990101 must be gone.
		String switched = Timestamp.switchDateTimePartInName("log_19990101_000000_foo.log");
		Assert.assertTrue(switched, switched.matches("log_\\d{8}_\\d{6}_foo\\.log"));
		Assert.assertFalse(switched.contains("19990101"));
	}
	
	@Test
	public void dateAndTimeOfNow() {
		DateAndTime now = new DateAndTime();
		// The date is two digits, two digits and four digits separated by dots, and the time is
		// three two-digit parts separated by colons.
		Assert.assertTrue(now.getDate().toString().matches("\\d{2}\\.\\d{2}\\.\\d{4}"));
		Assert.assertTrue(now.getTime().toString().matches("\\d{2}:\\d{2}:\\d{2}"));
		Assert.assertTrue(now.getDate().isValid());
		String text = DateAndTimeHelper.millisToDateAndTimeString(System.currentTimeMillis());
		Assert.assertTrue(text, text.startsWith(now.getDate().toString()));
	}
}
