/*
 * Captures the current date and time of day from one Calendar instance, so both parts come from
 * the same instant even when the call falls right at midnight.
 */
package de.lormetia.basics.datetime;

import de.lormetia.basics.datetime.date.ImmutualDate;
import de.lormetia.basics.datetime.time.ImmutualTime;
import de.lormetia.basics.datetime.time.TimeHelper;

import java.util.Calendar;

/**
 * Datum und Uhrzeit eines Zeitpunktes, beide aus derselben Abfrage der Systemzeit, so dass sie
 * zusammenpassen.
 */
public class DateAndTime {
	private final ImmutualDate date;
	private final ImmutualTime time;
	
	/** Datum und Uhrzeit von jetzt. */
	public DateAndTime() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so January becomes 1 here.
		date = new ImmutualDate(calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
		time = TimeHelper.calendarToTime(calendar);
	}
	
	public ImmutualDate getDate() {
		return date;
	}
	
	public ImmutualTime getTime() {
		return time;
	}
}
