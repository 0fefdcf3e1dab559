/*
 * Base for program starters. It holds an optional Logger and an ErrorHandler that subclasses use.
 * It gives them a log method that accepts a missing logger and a way to turn a parameter array
 * into one command line.
 */
package de.lormetia.basics.system.starter;

import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;

/**
 * Basisklasse für das Starten externer Programme mit optionalem Logger und einem ErrorHandler.
 */
public abstract class Starter {

	/** Der Logger, darf null sein, dann wird nichts protokolliert. */
	private final Logger logger;

	/** Erhält die Fehler beim Starten der Programme. */
	protected final ErrorHandler error;

	protected Starter(Logger logger, ErrorHandler error) {
		this.logger = logger;
		this.error = error;
	}

	/** Protokolliert die Nachricht mit der aufrufenden Methode der Unterklasse als Herkunft. */
	protected void log(String message) {
		if (logger != null) {
			// Offset 1 skips this method's frame, so the subclass method that called log is
			// recorded as the origin.
			logger.log(message, 1);
		}
	}

	/** Gibt die Kommandozeile zurück: die Parameter durch Leerzeichen getrennt. */
	protected String paramsToString(String[] params) {
		// Parameters are joined as given, without quoting; for example, {"cmd", "a b"} yields cmd
		// a b.
		return String.join(" ", params);
	}

}
