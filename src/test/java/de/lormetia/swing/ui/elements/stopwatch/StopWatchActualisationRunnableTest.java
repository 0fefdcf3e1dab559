/*
 * Runs the refresh runnable of a StopWatchLabel on its own thread with a sleep of one minute and
 * checks that stop() ends the thread within one second.
 */
package de.lormetia.swing.ui.elements.stopwatch;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StopWatchActualisationRunnableTest {

	/**
	 * Every StopWatchLabel starts such a thread, so it must end at once after stop(), or the
	 * program would not exit.
	 */
	@Test
	public void threadEndsSoonAfterStop() throws InterruptedException {
		StopWatchActualisationRunnable runnable = new StopWatchActualisationRunnable(new StopWatchLabel());
		runnable.setSleepTimeMillis(60000);
		Thread thread = new Thread(runnable);
		thread.start();
		Thread.sleep(50);
		runnable.stop();
		thread.join(1000);
		assertFalse(thread.isAlive());
	}
}
