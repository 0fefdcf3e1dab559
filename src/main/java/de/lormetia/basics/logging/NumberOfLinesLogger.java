/*
 * Counts written lines for subclasses: they call incrementNumberOfLinesInLogfile once per written
 * line, and getLastWrittenLineNumber returns that running count.
 */
package de.lormetia.basics.logging;

/**
 * Abstrakte Basisklasse für Logger, die die Anzahl der geschriebenen Zeilen zählen.
 */
abstract class NumberOfLinesLogger implements Logger {

	/**
	 * Starts at 0, so before any write the last written line number is 0.
	 */
	private int numberOfLinesInLogfile = 0;

	/** Erhöht die Anzahl der geschriebenen Zeilen um eins. */
	protected void incrementNumberOfLinesInLogfile() {
		++numberOfLinesInLogfile;
	}

	@Override
	public int getLastWrittenLineNumber() {
		return numberOfLinesInLogfile;
	}

}
