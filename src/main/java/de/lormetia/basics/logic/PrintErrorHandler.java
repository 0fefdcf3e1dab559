/*
 * Writes warnings and errors to standard output with a WARNING or ERROR prefix.
 */
package de.lormetia.basics.logic;

/**
 * Ein ErrorHandler, der auf die Standardausgabe ausgibt.
 */
public class PrintErrorHandler implements ErrorHandler {
	@Override
	public void warning(String message) {
		System.out.println("WARNING: " + message);
	}

	@Override
	public void error(String message) {
		System.out.println("ERROR: " + message);
	}

	@Override
	public void error(String message, Exception exception) {
		System.out.println("ERROR: " + message);
		// The trace also goes to System.out, so it stays next to its message.
		exception.printStackTrace(System.out);
	}
}
