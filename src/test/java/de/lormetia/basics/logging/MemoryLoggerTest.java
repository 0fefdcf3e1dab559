/*
 * Checks that MemoryLogger keeps each log call as a LogEntry holding the calling class, method,
 * line number and message.
 */
package de.lormetia.basics.logging;

import org.junit.Assert;
import org.junit.Test;

public class MemoryLoggerTest {

	@Test
	public void logNamesTheCaller() {
		final MemoryLogger logger = new MemoryLogger();
		// A new Throwable's stack trace gives this line's number, and the log call sits on the
		// next line, hence the +1. Putting any line between the two breaks the test.
		final int logLine = new Throwable().getStackTrace()[0].getLineNumber() + 1;
		logger.log("erster Eintrag");

		final LogEntry entry = logger.getLogEntries().get(0);
		Assert.assertEquals("de.lormetia.basics.logging.MemoryLoggerTest", entry.getClassName());
		Assert.assertEquals("logNamesTheCaller", entry.getMethod());
		Assert.assertEquals(Integer.toString(logLine), entry.getLineNumber());
		Assert.assertEquals("erster Eintrag", entry.getMessage());
	}

}
