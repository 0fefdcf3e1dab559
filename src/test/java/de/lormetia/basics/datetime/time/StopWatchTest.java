/*
 * Runs real 2000 ms sleeps through SystemTools and checks StopWatch readings. The string readings
 * truncate to whole seconds, so "00:00:02" holds for any elapsed time from 2000 to 2999 ms, and
 * the millisecond checks accept 1996..2049. Further tests show that stop freezes the reading, that
 * start counts from zero again, and that restart carries the frozen time forward.
 */
package de.lormetia.basics.datetime.time;

import de.lormetia.basics.system.SystemTools;

import org.junit.Assert;
import org.junit.Test;

public class StopWatchTest {

	@Test
	public void createWrongObject() {
		StopWatch timer = new StopWatch();
		
		// The constructor already starts timing, so no start call is needed before any reading.
		Assert.assertNotNull(timer);
	}
	
	@Test
	public void getTime() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		String time = timer.getTime();
		
		Assert.assertEquals("00:00:02", time);
	}
	
	@Test
	public void getTimeInSeconds() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		long seconds = timer.getTimeInSeconds();
		
		// Das ist etwas schwammig, da die Zeiten nicht garantiert genau sind
		// und das sleep ja auch schon nur so lange mindestens stillsteht.
		Assert.assertTrue(1 < seconds);
		// Requiring the value to be above 1 and below 3 leaves exactly 2 as the only passing
		// result.
		Assert.assertTrue(3 > seconds);
	}
	
	@Test
	public void getTimeInMilliSeconds() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		// getTimeInMilliSeconds is package-private and can be reached here because the test shares
		// its package.
		long millis = timer.getTimeInMilliSeconds();
		
		Assert.assertTrue(1995 < millis);
		Assert.assertTrue(2050 > millis);
	}
	
	@Test
	public void getTimeTwoTimes() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		String time = timer.getTime();
		Assert.assertEquals("00:00:02", time);
		SystemTools.sleep(2000);
		time = timer.getTime();
		// Without a stop the clock keeps running across both sleeps, so the total is about 4000
		// ms.
		Assert.assertEquals("00:00:04", time);
	}
	
	@Test
	public void getTimeTwoTimesButStopAfterFirst() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		timer.stop();
		String time = timer.getTime();
		Assert.assertEquals("00:00:02", time);
		SystemTools.sleep(2000);
		time = timer.getTime();
		// After stop, the second sleep does not count, so the reading stays at 2 seconds.
		Assert.assertEquals("00:00:02", time);
	}
	
	@Test
	public void getTimeInMilliSecondsTwoTimesButStopAfterFirst() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		timer.stop();
		long millis = timer.getTimeInMilliSeconds();
		
		Assert.assertTrue(1995 < millis);
		Assert.assertTrue(2050 > millis);
		
		SystemTools.sleep(2000);
		
		// The frozen reading is stopTime minus startTime, so it must stay in the same window as
		// the first reading.
		millis = timer.getTimeInMilliSeconds();
		
		Assert.assertTrue(1995 < millis);
		Assert.assertTrue(2050 > millis);
	}
	
	@Test
	public void getTimeInSecondsTwoTimesButStopAfterFirst() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		timer.stop();
		long seconds = timer.getTimeInSeconds();
		
		// Das ist etwas schwammig, da die Zeiten nicht garantiert genau sind
		// und das sleep ja auch schon nur so lange mindestens stillsteht.
		Assert.assertTrue(1 < seconds);
		Assert.assertTrue(3 > seconds);
		
		SystemTools.sleep(2000);
		
		seconds = timer.getTimeInSeconds();
		// Das ist etwas schwammig, da die Zeiten nicht garantiert genau sind
		// und das sleep ja auch schon nur so lange mindestens stillsteht.
		Assert.assertTrue(1 < seconds);
		Assert.assertTrue(3 > seconds);
	}

	@Test
	public void toStringTest() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		String actual = timer.toString();
		String expected = "StopWatch [00:00:02]";
		Assert.assertEquals(expected, actual);
	}
	
	@Test
	public void getTimeStartStopWaitStart() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		String time = timer.getTime();
		Assert.assertEquals("00:00:02", time);
		timer.stop();
		SystemTools.sleep(2000);
		time = timer.getTime();
		Assert.assertEquals("00:00:02", time);
		// start drops the frozen 2 seconds and counts from zero, so after one more sleep the
		// reading is 2 and not 4.
		timer.start();
		SystemTools.sleep(2000);
		time = timer.getTime();
		Assert.assertEquals("00:00:02", time);
	}
	
	@Test
	public void getTimeStartStopWaitRestart() {
		StopWatch timer = new StopWatch();
		SystemTools.sleep(2000);
		String time = timer.getTime();
		Assert.assertEquals("00:00:02", time);
		timer.stop();
		SystemTools.sleep(2000);
		time = timer.getTime();
		Assert.assertEquals("00:00:02", time);
		// restart keeps the frozen 2 seconds, so one more 2-second sleep brings the reading to 4.
		timer.restart();
		SystemTools.sleep(2000);
		time = timer.getTime();
		Assert.assertEquals("00:00:04", time);
	}
}
