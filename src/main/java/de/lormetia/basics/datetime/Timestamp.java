/*
 * Produces current-time strings for file names and messages, and replaces a yyyyMMdd_HHmmss stamp
 * inside a name with a fresh one.
 */
package de.lormetia.basics.datetime;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Zeitstempel für Dateinamen und Ausgaben.
 */
public class Timestamp {
	/** Das Muster des Zeitstempels in Dateinamen, etwa "20240131_235959". */
	private static final String FULL_TIMESTAMP_REGEX = "\\d{8}_\\d{6}";
	
	private Timestamp() {}
	
	
	/** Der aktuelle Zeitpunkt in der Form yyyyMMdd_HHmmss. */
	public static String fullTimestamp() {
		return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	}
	
	/** Das aktuelle Datum mit Uhrzeit in der Form dd.MM.yyyy HH:mm:ss. */
	public static String actualTime() {
		return DateAndTimeHelper.millisToDateAndTimeString(System.currentTimeMillis());
	}
	
	/**
	 * Ersetzt den Zeitstempel (yyyyMMdd_HHmmss) im Namen durch den aktuellen.
	 */
	public static String switchDateTimePartInName(String name) {
		// Only the first stamp is replaced, and a name without one comes back unchanged;
		// "log_20240131_235959.txt" keeps its prefix and suffix and gets the current time in place
		// of the digits.
		return name.replaceFirst(FULL_TIMESTAMP_REGEX, fullTimestamp());
	}
}
