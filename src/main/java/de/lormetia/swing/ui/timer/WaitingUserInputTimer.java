/*
 * Wraps a one-shot Swing Timer and keeps its state in the stopped flag.
 */
package de.lormetia.swing.ui.timer;

import javax.swing.Timer;

/**
 * Führt eine Aktion einmal aus, sobald die angegebene Zeit ohne Neustart vergangen ist. Der Timer
 * startet bei der Erzeugung. Die Aktion läuft im Event Dispatch Thread.
 */
public class WaitingUserInputTimer {

	private final Timer timer;
	private volatile boolean stopped;

	public WaitingUserInputTimer(Runnable action, long millisecondsBeforeAction) {
		stopped = false;
		timer = new Timer((int) millisecondsBeforeAction, e -> {
			// The flag is set before the action runs, so hasStopped already returns true inside
			// the action.
			stopped = true;
			action.run();
		});
		// Without this the Swing Timer would fire again after every interval.
		timer.setRepeats(false);
		timer.start();
	}

	/** Die Aktion ist gelaufen oder der Timer wurde abgebrochen. */
	public boolean hasStopped() {
		return stopped;
	}

	/** Beginnt die Wartezeit von vorn. */
	public void restart() {
		// Swing's restart stops and starts the timer, so the full delay counts again from now.
		timer.restart();
	}

	/** Beendet das Warten, ohne die Aktion auszuführen. */
	public void cancel() {
		timer.stop();
		stopped = true;
	}
}
