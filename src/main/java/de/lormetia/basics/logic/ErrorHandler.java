package de.lormetia.basics.logic;

/**
 * Schnittstelle für die Behandlung von Warnungen und Fehlern.
 */
public interface ErrorHandler {

	/** Meldet eine Warnung. */
	void warning(String message);

	/** Meldet einen Fehler. */
	void error(String message);

	/** Meldet einen Fehler mit der auslösenden Ausnahme (die auch null sein darf). */
	void error(String message, Exception exception);

}
