/*
 * Keeps log entries in memory instead of a file: each log call is first handled by
 * StructuredLogger, then the entry it reports through getLastLogEntry is appended to a list that
 * callers read back through getLogEntries.
 */
package de.lormetia.basics.logging;

import java.util.ArrayList;
import java.util.List;

/**
 * Ein Logger, der die Einträge im Speicher hält, statt sie in eine Datei zu schreiben.
 */
public class MemoryLogger extends StructuredLogger {

	private final List<LogEntry> logEntries = new ArrayList<>();

	@Override
	public void log(String text) {
		// Offset 1 accounts for this overload's own extra frame, so the caller of log(String) is
		// still reported as the origin.
		log(text, 1);
	}

	@Override
	public synchronized void log(String text, int stacktraceOffset) {
		// Exactly one frame of this class lies between the caller and StructuredLogger, as in
		// FileLogger.
		super.log(text, stacktraceOffset);
		// Because the method is synchronized, the super call and the read of the last entry run
		// together, so concurrent calls on this logger cannot store each other's entry.
		logEntries.add(getLastLogEntry());
	}

	public List<LogEntry> getLogEntries() {
		// Returns the list held by this logger, so entries logged later also appear in it.
		return logEntries;
	}

	/** Dieser Logger schreibt in keine Datei, daher null. */
	@Override
	public String getLogFileName() {
		return null;
	}

	/** Dieser Logger schreibt in keine Datei, daher null. */
	@Override
	public String getLogPath() {
		return null;
	}

}
