/*
 * Prints each message to standard output; it ignores the stack offset, and the file queries throw
 * RuntimeException because there is no log file.
 */
package de.lormetia.basics.logging.eraser;

import de.lormetia.basics.logging.Logger;

/**
 * Logt nach Standardausgabe.
 */
class StdOutLogger implements Logger {
	public StdOutLogger() {
	}

	@Override
	public void log(String text) {
		logInternal(text);
	}

	@Override
	public void log(String text, int stacktraceOffset) {
		logInternal(text);
	}

	/**
	 * Both log methods go through this protected method, so a subclass can redirect all output by
	 * overriding it alone.
	 */
	protected synchronized void logInternal(String text) {
		System.out.println(text);
	}

	@Override
	public String getLogFileName() {
		throw new RuntimeException("not supported by StdOutLogger!");
	}

	@Override
	public String getLogPath() {
		throw new RuntimeException("not supported by StdOutLogger!");
	}

	@Override
	public int getLastWrittenLineNumber() {
		throw new RuntimeException("not supported by StdOutLogger!");
	}
}
