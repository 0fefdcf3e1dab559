/*
 * Static Gregorian calendar arithmetic that keeps no state: month lengths with leap years, the
 * weekday of a date, Easter Sunday of a year, and string parsing handed on to DateParser.
 */
package de.lormetia.basics.datetime.date;

import de.lormetia.basics.datetime.date.parse.DateParser;

/**
 * Rechnungen zum gregorianischen Kalender, die ImmutualDate benötigt.
 */
public class DateCalculations {
	/**
	 * Month lengths for a common year, indexed from 0 for January; monthDays adds February's leap
	 * day.
	 */
	private static final int[] DAYS_OF_MONTHS = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	
	private DateCalculations() {}
	
	
	/**
	 * Erzeugt das Datum aus einem Datums-String in einer der Formen, die der DateParser kennt.
	 * @throws IllegalArgumentException Wenn der Text in keiner dieser Formen vorliegt.
	 */
	public static ImmutualDate parseDate(String date) {
		return new DateParser(date).parse();
	}
	
	/**
	 * Die Anzahl der Tage im Monat (1 bis 12) des Jahres, im Februar eines Schaltjahres also 29.
	 */
	public static int monthDays(int month, int year) {
		if (month < 1 || month > 12) {
			throw new IllegalArgumentException("Fehlerhafter Monat " + month + ".");
		}
		if (month == 2 && isLeapYear(year)) {
			return 29;
		}
		return DAYS_OF_MONTHS[month - 1];
	}
	
	/**
	 * Schaltjahre sind die durch 4 teilbaren Jahre, außer den durch 100, aber nicht durch 400
	 * teilbaren.
	 */
	public static boolean isLeapYear(int year) {
		return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
	}
	
	/**
	 * Bestimmt den Wochentag nach dem gregorianischen Kalender (Verfahren nach Zeller).
	 */
	public static Weekday dayOfTheWeek(int day, int month, int year) {
		int m = month;
		int y = year;
		// Januar und Februar zählen als 13. und 14. Monat des Vorjahres.
		if (m < 3) {
			m += 12;
			--y;
		}
		// floorMod and floorDiv keep k and j non-negative also for years below 1, where % and /
		// would round toward zero.
		int k = Math.floorMod(y, 100);
		int j = Math.floorDiv(y, 100);
		// h ist 0 für Samstag, 1 für Sonntag bis 6 für Freitag.
		int h = Math.floorMod(day + (13 * (m + 1)) / 5 + k + k / 4 + Math.floorDiv(j, 4) + 5 * j, 7);
		// Shifts Zeller's numbering so that Sunday is 0 and Saturday 6; for 1 January 2000, m is
		// 13 and y is 1999, the sum is 259, h is 0 (Saturday), so 6 is passed on.
		int sundayDayCode = Math.floorMod(h + 6, 7);
		return Weekday.getWeekdayByDayCodeStartingSunday(sundayDayCode);
	}
	
	/**
	 * Berechnet den Ostersonntag des Jahres im gregorianischen Kalender (nach Gauß in der
	 * Fassung von Meeus, Jones und Butcher).
	 */
	public static ImmutualDate calculateEasterSunday(int year) {
		int a = year % 19;
		int b = year / 100;
		int c = year % 100;
		int d = b / 4;
		int e = b % 4;
		int f = (b + 8) / 25;
		int g = (b - f + 1) / 3;
		int h = (19 * a + b - d - g + 15) % 30;
		int i = c / 4;
		int k = c % 4;
		int l = (32 + 2 * e + 2 * i - h - k) % 7;
		int m = (a + 11 * h + 22 * l) / 451;
		// For 2024: h is 4, l is 5 and m is 0, so h + l + 114 is 123, giving month 123 / 31 = 3
		// and day 123 % 31 + 1 = 31, i.e. 31 March.
		int month = (h + l - 7 * m + 114) / 31;
		int day = ((h + l - 7 * m + 114) % 31) + 1;
		return new ImmutualDate(day, month, year);
	}
}
