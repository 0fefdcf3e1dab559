package de.lormetia.basics.logging;

/**
 * Schnittstelle für alle Logger.
 */
public interface Logger {

	/** Protokolliert den Text mit dem Aufrufer als Herkunft. */
	void log(String text);

	/**
	 * Protokolliert den Text. Bei einem Versatz von 0 ist der Aufrufer die Herkunft, jede weitere
	 * Eins geht einen Aufruf weiter zurück.
	 */
	void log(String text, int stacktraceOffset);

	/** Gibt den Namen der Logdatei zurück. */
	String getLogFileName();

	/** Gibt das Verzeichnis der Logdatei zurück. */
	String getLogPath();

	/** Gibt die Nummer der zuletzt geschriebenen Zeile zurück. */
	int getLastWrittenLineNumber();

}
