/*
 * Prints debug lines to standard output, each prefixed with the current time to the millisecond
 * and with the calling class and method taken from the stack trace.
 */
package de.lormetia.basics.debug;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Diese Klasse enthält statische Hilfsmethoden für Ausgaben bei der Fehlersuche.
 */
public class DebugHelper {

	/** Statische Klasse, daher kein Konstruktor. */
	private DebugHelper() {
	}

	/**
	 * Gibt die Nachricht mit der aktuellen Zeit sowie Klasse und Methode des Aufrufers auf der
	 * Standardausgabe aus.
	 */
	public static void sayWithClassAndMethodAndTime(String message) {
		String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
		// Index 0 is getStackTrace itself, 1 this method and 2 its caller.
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		String caller = "unbekannt";
		// getStackTrace may return fewer frames on some virtual machines, so a short array falls
		// back to "unbekannt" instead of failing.
		if (elements.length > 2) {
			caller = elements[2].getClassName() + "." + elements[2].getMethodName();
		}
		System.out.println(time + " " + caller + ": " + message);
	}

}
