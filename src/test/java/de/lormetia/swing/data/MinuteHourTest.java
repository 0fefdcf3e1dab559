/*
 * Checks the German one-line text of a schedule and that MinuteHour refuses the hour 24.
 */
package de.lormetia.swing.data;

import org.junit.Assert;
import org.junit.Test;

public class MinuteHourTest {
	@Test
	public void descriptions() {
		DailyWeeklyNot schedule = new DailyWeeklyNot();
		Assert.assertEquals("täglich um 05:00 Uhr", schedule.getOneLineDescription());
		schedule.setWeekly();
		schedule.setWeeklyTime(new MinuteHour("23:59"));
		// No day is set here, so the weekly text shows the day the schedule starts with.
		Assert.assertEquals("wöchentlich am Sonntag um 23:59 Uhr", schedule.getOneLineDescription());
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void invalidTimeIsRefused() {
		new MinuteHour("24:00");
	}
}
