/*
 * Checks TimeMeasurement, which times named phases that must be registered with addPhases before
 * start and stop. It writes one tab-separated line per phase, with the time as hh:mm:ss, to a
 * file. The last test checks ImmutualTime carrying past midnight and TimeHelper's conversion
 * between seconds and hh:mm:ss text.
 */
package de.lormetia.basics.datetime.time;

import de.lormetia.basics.io.FileHelper;

import java.io.File;
import java.util.List;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TimeMeasurementTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void reportOfPhasesInAFile() throws Exception {
		TimeMeasurement measurement = new TimeMeasurement();
		measurement.addPhases("Laden", "Rechnen");
		measurement.start("Laden");
		measurement.stop("Laden");
		measurement.start("Rechnen");
		// Sleeping a little over one second makes this phase show 00:00:01, while the phase that
		// started and stopped at once shows 00:00:00.
		Thread.sleep(1100);
		measurement.stop("Rechnen");
		String filename = new File(folder.getRoot(), "bericht.txt").getPath();
		measurement.writeReportToFile(filename);
		List<String> lines = FileHelper.readFileToList(filename);
		Assert.assertEquals(3, lines.size());
		// The report begins with the IDLE entry and then lists the added phases in the order given
		// to addPhases.
		Assert.assertEquals(TimeMeasurement.IDLE + "\t00:00:00", lines.get(0));
		Assert.assertEquals("Laden\t00:00:00", lines.get(1));
		Assert.assertEquals("Rechnen\t00:00:01", lines.get(2));
	}
	
	@Test(expected = RuntimeException.class)
	public void stopOfAPhaseThatDoesNotRunFails() {
		TimeMeasurement measurement = new TimeMeasurement();
		measurement.addPhases("Laden", "Rechnen");
		measurement.start("Laden");
		// Stopping a phase other than the one that is running throws a RuntimeException.
		measurement.stop("Rechnen");
	}
	
	@Test
	public void timeOfDayCarriesOverDays() {
		ImmutualTime time = new ImmutualTime(23, 30, 0).addMinutes(45);
		// 45 minutes after 23:30 is 00:15 on the next day. asHhMmSs gives six digits without
		// colons, the regex splits them into pairs, and the day carry-over is 1.
		Assert.assertEquals("00:15:00", time.asHhMmSs().replaceAll("(..)(..)(..)", "$1:$2:$3"));
		Assert.assertEquals(1, time.getDayCarryOver());
		// Worked example: 2*3600 + 24*60 + 31 = 8671 seconds, and the reverse call gives the same
		// text back.
		Assert.assertEquals(8671L, TimeHelper.hoursMinutesSecondsToSeconds("02:24:31"));
		Assert.assertEquals("02:24:31", TimeHelper.secondsToHoursMinutesSeconds(8671L));
	}
}
