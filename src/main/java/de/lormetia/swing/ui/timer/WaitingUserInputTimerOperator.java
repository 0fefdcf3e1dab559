package de.lormetia.swing.ui.timer;

/**
 * The user has to wait in some situations (e.g. if an input field should be
 * filtered after an amount of inactive time of the user to avoid too less
 * performance if the user needs much time to write a text).
 *
 * So we need a timer to start the necessary filtering or any other (long time)
 * operation only after the amount of time without user input is exceeded and
 * otherwise restart the timer. {@link WaitingUserInputTimer} does the
 * waiting operation but this class holds logic in which cases a timer is needed
 * or a running timer can re-used.
 *
 * Clients update the timer on every user input. If the timer hasn't started
 * yet, this starts the timer. Otherwise the timer is re-set.
 *
 * Clients cancel the timer if the action is done or if the action is unnecessary.
 *
 * Using this operation class moves the logic out of the clients and abstract
 * the following behavior:
 * - register start and restart of timer with for example
 *   keyboard user input input to a textfield by a user
 * - cancel timer if the waiting operation is not longer needed
 * - if waiting time is over, call a given action
 */
public abstract class WaitingUserInputTimerOperator {
	private WaitingUserInputTimer timer;
	private long millisecondsBeforeAction;

	public WaitingUserInputTimerOperator( long millisecondsBeforeAction ) {
		this.millisecondsBeforeAction = millisecondsBeforeAction;
	}

	// Start or restart the timer: call this on every user input to the
	// input field which needs user waiting.
	public void startTimer() {
		// A running timer is reused: restarting it begins the waiting time again, so the action
		// fires only after a full quiet period.
		if ( timer != null && ! timer.hasStopped() ) {
			timer.restart();
		} else {
			// A fresh runnable is requested for every new timer, so subclasses must allow
			// createRunnable() to be called repeatedly.
			Runnable runnable = createRunnable();
			timer = new WaitingUserInputTimer(
					runnable, millisecondsBeforeAction );
		}
	}

	/**
	 * Supplies the action run after the waiting time passes without further input.
	 */
	protected abstract Runnable createRunnable();

	// Cancel the waiting operation: call this if the input (for example filtering)
	// will not longer be needed.
	public void cancelTimer() {
		// Cancelling before the first startTimer() does nothing.
		if ( timer != null ) {
			timer.cancel();
		}
	}
}
