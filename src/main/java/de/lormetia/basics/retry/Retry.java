/*
 * Runs a Retryable task repeatedly until one call of tryIt returns without an exception or the try
 * limit is passed, pausing between failed tries. tryAndTry drives loop, which counts each try and
 * then either marks the run as failed or calls tryRetryable. The counter and the two flags end the
 * loop and are read afterwards through isSucessfullyDone and haveAllTriesFailed. An instance runs
 * only once, because a second tryAndTry call throws.
 */
package de.lormetia.basics.retry;

import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.random.Randomizer;
import de.lormetia.basics.system.ExceptionHelper;
import de.lormetia.basics.system.SystemTools;

public class Retry {

	private static final int INITIAL_MAXIMUM_NUMBER_OF_TRIES = 10;
	private static final long INITIAL_MILLISECONDS_TO_SLEEP_BY_ERRORS = 250;

	private final Retryable retryable;
	private final int maximumNumberOfTries;
	private final long millisecondsToSleepByErrors;
	private final Logger logger;

	/**
	 * Counts started tries. On failure it ends one past the limit: with a limit of 1 and a failing
	 * task it ends at 2.
	 */
	private int tryCount;
	private boolean sucessfullyDone;
	private boolean allTriesFailed;

	private boolean randomizeSleepTime;
	private final Randomizer randomizer;

	public Retry(final Retryable newRetryable) {
		this(
				newRetryable,
				INITIAL_MAXIMUM_NUMBER_OF_TRIES,
				INITIAL_MILLISECONDS_TO_SLEEP_BY_ERRORS,
				null);
	}

	public Retry(final Retryable newRetryable, final Logger newLogger) {
		this(
				newRetryable,
				INITIAL_MAXIMUM_NUMBER_OF_TRIES,
				INITIAL_MILLISECONDS_TO_SLEEP_BY_ERRORS,
				newLogger);
	}

	public Retry(final Retryable newRetryable,
			final int newMaximumNumberOfTries,
			final long newMillisecondsToSleepByErrors) {
		this(
				newRetryable,
				newMaximumNumberOfTries,
				newMillisecondsToSleepByErrors,
				null);
	}

	public Retry(final Retryable newRetryable,
			final int newMaximumNumberOfTries,
			final long newMillisecondsToSleepByErrors,
			final Logger newLogger) {
		retryable = newRetryable;
		maximumNumberOfTries = newMaximumNumberOfTries;
		millisecondsToSleepByErrors = newMillisecondsToSleepByErrors;

		logger = newLogger;

		tryCount = 0;
		sucessfullyDone = false;
		allTriesFailed = false;

		randomizeSleepTime = false;
		randomizer = new Randomizer();
	}

	public void randomizeSleepTime() {
		randomizeSleepTime = true;
	}

	public void tryAndTry() {
		checkTryCountStart();
		loop();
	}

	private void checkTryCountStart() {
		// Any earlier run leaves tryCount at 1 or more, so reuse is refused before the loop
		// starts.
		if (tryCount != 0) {
			final String message = "Diese Klasse darf nicht mehrfach verwendet werden!";
			log(message);
			throw new RuntimeException(message);
		}
	}

	private void loop() {
		while (sucessfullyDone == false && allTriesFailed == false) {
			tryCount++;
			log("tryCount = '" + tryCount + "'");

			checkTryCountInLoop();

			if (!allTriesFailed) {
				tryRetryable();
			}
		}
	}

	private void checkTryCountInLoop() {
		// The limit is checked after incrementing, so with a limit of 0 the task is never called
		// and the run fails at once.
		if (tryCount > maximumNumberOfTries) {
			allTriesFailed = true;
			log("Zu viele Versuche!");
		}
	}

	private void tryRetryable() {
		try {
			retryable.tryIt();
			sucessfullyDone = true;
			log("Success!");
		} catch (final Exception exception) {
			final String message = "Beim Versuch, die Aufgabe zu erledigen trat eine Ausnahme auf: "
					+ ExceptionHelper.getExceptionNameAndMessage(exception);
			log(message);
			// No pause after the last allowed try, since the next loop pass only marks the run
			// failed.
			if (tryCount < maximumNumberOfTries) {
				sleep();
			}
		}
	}

	private void sleep() {
		SystemTools.sleep(determineSleepTime());
	}

	private long determineSleepTime() {
		if (randomizeSleepTime) {
			return calculateRandomizedSleeptime();
		}
		return millisecondsToSleepByErrors;
	}

	private long calculateRandomizedSleeptime() {
		return randomizeFrom90To110Percent(millisecondsToSleepByErrors);
	}

	/**
	 * Package-private so tests can check the spread of the randomized value without running the
	 * loop.
	 */
	long randomizeFrom90To110Percent(final long number) {
		return randomizer.randomizeFrom90To110Percent(number);
	}

	public final boolean haveAllTriesFailed() {
		return allTriesFailed;
	}

	public final boolean isSucessfullyDone() {
		return sucessfullyDone;
	}

	private void log(final String message) {
		if (logger != null) {
			logger.log(message, 1);
		}
	}
}
