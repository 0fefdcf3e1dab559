/*
 * Turns each logged text into a LogEntry stamped with the current date, time and the calling
 * class, method and line from the stack trace, and keeps the newest entry for subclasses. log
 * writes the shared fields one after another and only then builds the entry from them, so the
 * steps must run in this order.
 */
package de.lormetia.basics.logging;

import de.lormetia.basics.datetime.DateAndTime;
import de.lormetia.basics.datetime.date.ImmutualDate;
import de.lormetia.basics.datetime.time.ImmutualTime;

/**
 * Abstrakte Basisklasse mit Methoden für eine strukturierte Protokollierung.
 */
abstract class StructuredLogger extends NumberOfLinesLogger {
	/**
	 * Placeholder entry, so getLastLogEntry does not return null before the first log call.
	 */
	private LogEntry lastLogEntry = new LogEntry("noch", "nicht", "initialisiert", "!", "!", "!");

	private String actualDate;
	private String actualTime;
	private String className;
	private String methodName;
	private String lineNumber;
	private String message;

	@Override
	public void log(String text) {
		log(text, 1);
	}

	/**
	 * Synchronized because the entry is assembled from instance fields written in separate steps;
	 * without the lock, one thread's message could be paired with another caller's location.
	 */
	@Override
	public synchronized void log(String text, int stacktraceOffset) {
		message = text;

		setActualDateAndTime();
		setClassNameMethodNameAndLineNumber(stacktraceOffset);

		buildElement();
	}

	private void setActualDateAndTime() {
		DateAndTime now = new DateAndTime();

		ImmutualTime time = now.getTime();
		actualTime = time.toString();

		ImmutualDate date = now.getDate();
		actualDate = date.toString();
	}

	private void setClassNameMethodNameAndLineNumber(int stacktraceOffset) {
		className = "dummyClass";
		methodName = "dummyMethod";
		lineNumber = "x";

		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		// The frame index is 4 plus the offset, so 5 when called through log(text); if the trace
		// is shorter, the dummy values set above remain.
		int correctIndex = 4 + stacktraceOffset;
		if (elements.length > correctIndex) {
			StackTraceElement element = elements[correctIndex];
			className = element.getClassName();
			methodName = element.getMethodName();
			lineNumber = Integer.toString(element.getLineNumber());
		}
	}

	private void buildElement() {
		lastLogEntry = new LogEntry(actualDate, actualTime, className, methodName, lineNumber, message);
		incrementNumberOfLinesInLogfile();
	}

	protected LogEntry getLastLogEntry() {
		return lastLogEntry;
	}
}
