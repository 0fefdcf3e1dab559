/*
 * Immutable log record of six text fields, the line number included as a string; asLine writes
 * them out as one tab-separated line.
 */
package de.lormetia.basics.logging;

import java.util.Arrays;

import de.lormetia.basics.text.Text;

/**
 * Ein Eintrag im Log mit Datum, Zeit, Klasse, Methode, Zeilennummer und Nachricht.
 */
public class LogEntry {

	private final String date;
	private final String time;
	private final String className;
	private final String method;
	private final String lineNumber;
	private final String message;

	public LogEntry(String date, String time, String className, String method, String lineNumber,
			String message) {
		this.date = date;
		this.time = time;
		this.className = className;
		this.method = method;
		this.lineNumber = lineNumber;
		this.message = message;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getClassName() {
		return className;
	}

	public String getMethod() {
		return method;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	public String getMessage() {
		return message;
	}

	/** Gibt den Eintrag als eine durch Tabulatoren getrennte Zeile zurück. */
	public String asLine() {
		// The fields keep the constructor order of date, time, class, method, line number and
		// message, so a reader splitting at tabs gets them back by position.
		return Text.joinWithTabulator(Arrays.asList(date, time, className, method, lineNumber, message));
	}

	@Override
	public String toString() {
		return "LogEntry [date=" + date + ", time=" + time + ", className=" + className + ", method="
				+ method + ", lineNumber=" + lineNumber + ", message=" + message + "]";
	}

}
