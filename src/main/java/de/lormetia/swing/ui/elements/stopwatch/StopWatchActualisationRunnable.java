/*
 * Loop for its own thread that refreshes the label and then waits on this object's monitor for the
 * interval. stop clears the flag and notifies under the same monitor, so a waiting loop wakes at
 * once and exits.
 */
package de.lormetia.swing.ui.elements.stopwatch;

/**
 * Aktualisiert die Anzeige eines StopWatchLabels in regelmaessigen Abstaenden, bis stop()
 * aufgerufen wird.
 */
public class StopWatchActualisationRunnable implements Runnable {

	private static final int DEFAULT_SLEEP_TIME_MILLIS = 1000;

	private final StopWatchLabel label;
	private volatile int sleepTimeMillis;
	private volatile boolean running;

	public StopWatchActualisationRunnable(StopWatchLabel label) {
		this.label = label;
		sleepTimeMillis = DEFAULT_SLEEP_TIME_MILLIS;
		running = true;
	}

	public void setSleepTimeMillis(int sleepTimeMillis) {
		this.sleepTimeMillis = sleepTimeMillis;
	}

	/**
	 * Beendet die Schleife; ein wartender Thread wird sofort geweckt.
	 */
	public synchronized void stop() {
		running = false;
		notifyAll();
	}

	@Override
	public synchronized void run() {
		while (running) {
			label.setStopWatchText();
			try {
				// An interval of 0 makes wait block until stop notifies.
				wait(sleepTimeMillis);
			} catch (InterruptedException exception) {
				running = false;
			}
		}
	}
}
