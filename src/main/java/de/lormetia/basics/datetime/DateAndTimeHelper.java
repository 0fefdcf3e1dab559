/*
 * Formats an epoch millisecond value as a German-style date and time string in the default time
 * zone, using a new formatter on each call.
 */
package de.lormetia.basics.datetime;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateAndTimeHelper {
	private DateAndTimeHelper() {}
	
	/** Die Millisekunden seit 1970 als Datum mit Uhrzeit, etwa "31.01.2024 23:59:59". */
	public static String millisToDateAndTimeString(long millis) {
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(millis));
	}
}
