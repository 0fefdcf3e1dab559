/*
 * Unit tests for Retry, each building a TestRetryable or StroreResultTestRetryable that fails a
 * set number of times, running tryAndTry once and checking the result flags. Some tests also check
 * how often the task was called, the result it stored, or the entries written to a MemoryLogger.
 * One test drives the package-private randomizing helper directly. The log test compares recorded
 * caller positions with positions found by scanning Retry's source file, so it must run with the
 * project folder as working directory.
 */
package de.lormetia.basics.retry;

import de.lormetia.basics.logging.LogEntry;
import de.lormetia.basics.logging.MemoryLogger;
import de.lormetia.basics.retry.retryable.StroreResultTestRetryable;
import de.lormetia.basics.retry.retryable.TestRetryable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class RetryTest {

	/**
	 * With nine failures before success there are nine pauses of this length, about 0.9 seconds
	 * per test.
	 */
	private static final long MILLISECONDS_TO_SLEEP_BY_ERRORS = 100;

	@Test
	public void testWithoutLogger() {
		final int maximumNumberOfTries = 10;
		// One failure fewer than the limit makes the last allowed try the succeeding one; the
		// expectations rely on the task failing its first numberOfTriesFailing calls.
		final int numberOfTriesFailing = maximumNumberOfTries - 1;

		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());
	}

	@Test
	public void testWithoutLoggerWithRandomize() {
		final int maximumNumberOfTries = 20;
		// Nineteen failures mean nineteen randomized pauses before the twentieth try succeeds.
		final int numberOfTriesFailing = maximumNumberOfTries - 1;

		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.randomizeSleepTime();
		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());
	}

	@Test
	public void testWithMemoryLogger() {
		final int maximumNumberOfTries = 10;
		final int numberOfTriesFailing = maximumNumberOfTries - 1;

		final MemoryLogger logger = new MemoryLogger();
		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS, logger);

		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());
	}

	@Test
	public void testWithMemoryLoggerCheckLog() throws IOException {
		final int maximumNumberOfTries = 10;
		final int numberOfTriesFailing = maximumNumberOfTries - 1;

		final MemoryLogger logger = new MemoryLogger();
		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS, logger);

		retry.tryAndTry();

		final List<LogEntry> logEntries = logger.getLogEntries();
		// Each of the ten tries logs its count and then either the exception or the success, so 2
		// × 10 = 20 entries.
		Assert.assertEquals(20, logEntries.size());

		final LogEntry firstLoopEntry = logEntries.get(0);
		Assert.assertEquals("de.lormetia.basics.retry.Retry", firstLoopEntry.getClassName());
		Assert.assertEquals("loop", firstLoopEntry.getMethod());
		// The expected caller positions are taken from where the log calls sit in Retry's source.
		Assert.assertEquals(lineInRetrySource("private void loop()", "log(\"tryCount"),
				firstLoopEntry.getLineNumber());
		Assert.assertEquals("tryCount = '1'", firstLoopEntry.getMessage());

		// Entry 1 is the first failure, logged from tryRetryable after the exception text has been
		// built.
		final LogEntry firstTryRetryableEntry = logEntries.get(1);
		Assert.assertEquals("de.lormetia.basics.retry.Retry", firstTryRetryableEntry.getClassName());
		Assert.assertEquals("tryRetryable", firstTryRetryableEntry.getMethod());
		// Anchoring on getExceptionNameAndMessage skips the earlier log(message) call in
		// checkTryCountStart, which would otherwise match first.
		Assert.assertEquals(lineInRetrySource("getExceptionNameAndMessage", "log(message);"),
				firstTryRetryableEntry.getLineNumber());
		Assert.assertEquals("Beim Versuch, die Aufgabe zu erledigen trat eine Ausnahme auf: "
				+ "Klasse der Ausnahme: java.lang.RuntimeException, "
				+ "Fehlermeldung der Ausnahme: Misserfolg Nummer 1",
				firstTryRetryableEntry.getMessage());

		// The final entry, at index 19, is the success of the tenth try.
		final LogEntry successEntry = logEntries.get(19);
		Assert.assertEquals("de.lormetia.basics.retry.Retry", successEntry.getClassName());
		Assert.assertEquals("tryRetryable", successEntry.getMethod());
		Assert.assertEquals(lineInRetrySource("retryable.tryIt();", "log(\"Success!\");"),
				successEntry.getLineNumber());
		Assert.assertEquals("Success!", successEntry.getMessage());
	}

	/**
	 * The number of the first line in Retry's source, read from the project folder, that holds
	 * text and comes after the line holding after.
	 */
	private static String lineInRetrySource(final String after, final String text) throws IOException {
		// ISO-8859-1 maps every byte to a character, so reading cannot fail on bytes that are
		// invalid in another charset.
		final List<String> lines = Files.readAllLines(
				Paths.get("src/main/java/de/lormetia/basics/retry/Retry.java"), StandardCharsets.ISO_8859_1);
		// The scan starts at the top; if after or text never appears, lines.get throws
		// IndexOutOfBoundsException and the test errors.
		int index = 0;
		while (!lines.get(index).contains(after)) {
			index++;
		}
		// Continues from the line holding after, so text on that same line also matches.
		while (!lines.get(index).contains(text)) {
			index++;
		}
		// index is zero-based, so one is added to get the usual one-based count, returned as text.
		return Integer.toString(index + 1);
	}

	@Test
	public void randomizeFrom90To110Percent() {
		// A limit of zero does no harm because tryAndTry is never called; the Retry only supplies
		// its randomizer.
		final int maximumNumberOfTries = 0;
		final int numberOfTriesFailing = 0;
		final long millisecondsToSleepByError = 100 * 1000;

		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, millisecondsToSleepByError);

		final long number = 100;
		final long min = 90;
		final long max = 110;

		final Map<Long, Boolean> reached = new HashMap<>();
		// Marks all 21 values from 90 to 110 inclusive as not yet seen.
		for (long ranomizedNumber = min; ranomizedNumber <= max; ranomizedNumber++) {
			reached.put(ranomizedNumber, false);
		}

		final int repeatCount = 10 * 1000;
		// Any draw outside 90 to 110 fails the test at once; after the loop, each of the 21 values
		// must have been drawn at least once.
		for (int i = 0; i < repeatCount; i++) {
			final long ranomizedNumber = retry.randomizeFrom90To110Percent(number);
			if (reached.containsKey(ranomizedNumber)) {
				reached.put(ranomizedNumber, true);
			}
			else {
				System.err.println("ranomizedNumber " + ranomizedNumber
						+ " nicht als Key in reached!");
				Assert.fail();
			}
		}

		for (long ranomizedNumber = min; ranomizedNumber <= max; ranomizedNumber++) {
			final boolean isReached = reached.get(ranomizedNumber);
			if (isReached == false) {
				System.err.println("ranomizedNumber " + ranomizedNumber
						+ " wurde nicht getroffen!");
				Assert.fail();
			}
		}
	}

	@Test
	public void retryAndStoreResult1try() {
		final int maximumNumberOfTries = 10;
		final int numberOfTriesFailing = 0;

		final StroreResultTestRetryable retryable = new StroreResultTestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());

		final int actual = retryable.getResult();
		// The stored result is expected to be 42 plus the number of calls, for example 42 + 0 + 1
		// = 43 when the first try succeeds.
		final int expected = 42 + numberOfTriesFailing + 1;
		Assert.assertEquals(expected, actual);
	}

	@Test
	public void retryAndStoreResult2tries() {
		final int maximumNumberOfTries = 10;
		final int numberOfTriesFailing = 1;

		final StroreResultTestRetryable retryable = new StroreResultTestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());

		final int actual = retryable.getResult();
		final int expected = 42 + numberOfTriesFailing + 1;
		Assert.assertEquals(expected, actual);
	}

	@Test
	public void retryAndStoreResult9tries() {
		final int maximumNumberOfTries = 10;
		final int numberOfTriesFailing = maximumNumberOfTries - 1;

		final StroreResultTestRetryable retryable = new StroreResultTestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());

		final int actual = retryable.getResult();
		final int expected = 42 + numberOfTriesFailing + 1;
		Assert.assertEquals(expected, actual);
	}

	@Test
	public void retryOneTimeAndCheckTryCount() {
		final int maximumNumberOfTries = 1;
		// Zero failures with a limit of one: the first try succeeds and the task is called exactly
		// once.
		final int numberOfTriesFailing = maximumNumberOfTries - 1;

		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());

		final int actual = retryable.getTryCount();
		final int expected = maximumNumberOfTries;
		Assert.assertEquals(expected, actual);
	}

	@Test
	public void retryTwoTimesAndCheckTryCount() {
		final int maximumNumberOfTries = 2;
		final int numberOfTriesFailing = maximumNumberOfTries - 1;

		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());

		final int actual = retryable.getTryCount();
		final int expected = maximumNumberOfTries;
		Assert.assertEquals(expected, actual);
	}

	@Test
	public void retryTenTimesAndCheckTryCount() {
		final int maximumNumberOfTries = 10;
		final int numberOfTriesFailing = maximumNumberOfTries - 1;

		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.tryAndTry();

		Assert.assertTrue(retry.isSucessfullyDone());
		Assert.assertFalse(retry.haveAllTriesFailed());

		final int actual = retryable.getTryCount();
		final int expected = maximumNumberOfTries;
		Assert.assertEquals(expected, actual);
	}

	@Test
	public void retryOneTimeFailingAndCheckTryCount() {
		final int maximumNumberOfTries = 1;
		// The only allowed try fails, so no pause follows and the next loop pass marks the run
		// failed; the task is still called once, not twice.
		final int numberOfTriesFailing = 1;

		final TestRetryable retryable = new TestRetryable(numberOfTriesFailing);
		final Retry retry = new Retry(
				retryable, maximumNumberOfTries, MILLISECONDS_TO_SLEEP_BY_ERRORS);

		retry.tryAndTry();

		Assert.assertFalse(retry.isSucessfullyDone());
		Assert.assertTrue(retry.haveAllTriesFailed());

		final int actual = retryable.getTryCount();
		final int expected = maximumNumberOfTries;
		Assert.assertEquals(expected, actual);
	}
}
