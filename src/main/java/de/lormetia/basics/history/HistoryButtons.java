/*
 * Callback through which the state of a history switches the back and forward controls on or off.
 */
package de.lormetia.basics.history;

/**
 * Schalter für die Elemente (etwa Schaltflächen), die in der Historie zurück oder vor gehen.
 */
public interface HistoryButtons {

	void enablePrevious(boolean enable);

	void enableNext(boolean enable);

}
