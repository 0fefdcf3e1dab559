/*
 * Checks that the timer operator runs its action once, only after 300 ms pass with no further
 * startTimer call, and never after cancelTimer.
 */
package de.lormetia.swing.ui.timer;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class WaitingUserInputTimerOperatorTest {

	private final AtomicInteger runs = new AtomicInteger();

	/**
	 * JUnit creates a new test instance per method, so each test gets a fresh operator and
	 * counter.
	 */
	private final WaitingUserInputTimerOperator operator = new WaitingUserInputTimerOperator(300) {
		@Override
		protected Runnable createRunnable() {
			return () -> runs.incrementAndGet();
		}
	};

	@Test
	public void inputWithinTheWaitingTimeDelaysTheSingleAction() throws InterruptedException {
		operator.startTimer();
		Thread.sleep(150);
		operator.startTimer();
		// 350 ms after the first start but only 200 ms after the restart, so nothing has run yet.
		Thread.sleep(200);
		assertEquals(0, runs.get());
		// Now 600 ms after the restart, so the merged wait has produced exactly one run.
		Thread.sleep(400);
		assertEquals(1, runs.get());
		operator.startTimer();
		Thread.sleep(600);
		assertEquals(2, runs.get());
	}

	@Test
	public void cancelledTimerRunsNothing() throws InterruptedException {
		operator.startTimer();
		operator.cancelTimer();
		Thread.sleep(500);
		assertEquals(0, runs.get());
	}
}
