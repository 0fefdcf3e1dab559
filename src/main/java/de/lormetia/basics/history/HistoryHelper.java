/*
 * Brings a HistoryButtons implementation in line with a History, so it is called again after each
 * add, step or clear.
 */
package de.lormetia.basics.history;

/**
 * Hilfsmethoden rund um die Historie.
 */
public class HistoryHelper {

	private HistoryHelper() {
	}

	/** Schaltet die Elemente für zurück und vor passend zur Historie an oder aus. */
	public static void checkEnableHistory(History<?> history, HistoryButtons buttons) {
		buttons.enablePrevious(history.hasPrevious());
		buttons.enableNext(history.hasNext());
	}

}
