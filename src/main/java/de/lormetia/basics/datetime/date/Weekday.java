package de.lormetia.basics.datetime.date;

import java.util.ArrayList;
import java.util.List;

/**
 * Definiert die Wochentage inklusive des unbekannten Wochentages.
 */
public enum Weekday {
	/**
	 * UNKNOWN carries -1, so getWeekdayByDayCode, which accepts only 0..6, never returns it.
	 */
	UNKNOWN  ("Wochentag nicht gewählt", -1),
	MONDAY   ("Montag"                , 0),
	TUESDAY  ("Dienstag"              , 1),
	WEDNESDAY("Mittwoch"              , 2),
	THURSDAY ("Donnerstag"            , 3),
	FRIDAY   ("Freitag"               , 4),
	SATURDAY ("Samstag"               , 5),
	SUNDAY   ("Sonntag"               , 6);

	private final String germanName;
	private final int    dayCode;

	private Weekday(String germanName, int dayCode) {
		this.germanName = germanName;
		this.dayCode    = dayCode;
	}

	public String getGermanName() {
		return germanName;
	}

	public int getDayCode() {
		return dayCode;
	}

	/**
	 * Bestimmt den Wochentag zu einem Code, der die Woche mit Sonntag beginnen lässt.
	 * @param sundayDayCode Wochentags-Code, der Sonntag durch 0 und
	 *                      Montag bis Samstag durch 1..6 kodiert.
	 * @return Der zugehörige Wochentag.
	 * @throws IllegalArgumentException Wenn der dayCode falsch ist.
	 */
	public static Weekday getWeekdayByDayCodeStartingSunday(final int sundayDayCode) {
		if((sundayDayCode < 0) || (sundayDayCode > 6)) {
			throw new IllegalArgumentException("Fehlerhafter dayCode = " + sundayDayCode);
		}

		// Maps Sunday-based 0 to 6 and every other n to n-1, so Sunday-based 3 (Wednesday) becomes
		// 2.
		int dayCode = calculateDayCodeFromSundayCode(sundayDayCode);
		return getWeekdayByDayCode(dayCode);
	}

	private static int calculateDayCodeFromSundayCode(final int sundayDayCode) {
		int dayCode;
		if(sundayDayCode == 0) {
			dayCode = 6;
		}
		else {
			dayCode = sundayDayCode - 1;
		}
		return dayCode;
	}

	/**
	 * Ermittelt den zum dayCode gehörenden Wochentag.
	 * @param dayCode Beginnend bei 0 für Montag bis 6 für Sonntag.
	 * @return Wochentag.
	 * @throws IllegalArgumentException Wenn der dayCode falsch ist.
	 */
	public static Weekday getWeekdayByDayCode(final int dayCode) {
		if((dayCode < 0) || (dayCode > 6)) {
			throw new IllegalArgumentException("Fehlerhafter dayCode = " + dayCode);
		}

		for(Weekday weekday : Weekday.values()) {
			int code = weekday.getDayCode();
			if(code == dayCode) {
				return weekday;
			}
		}

		// Reached only if some code from 0 to 6 had no constant.
		throw new RuntimeException("Darf nicht passieren! dayCode = " + dayCode);
	}

	/**
	 * Bestimmt den Wochentag im Bezug auf den deutschen Namen des jeweiligen Wochentages.
	 * Wenn der Wochentag nicht erkannt wird, wird UNKNOWN genutzt.
	 * Sonnabend wird ebenfalls als SATURDAY interpretiert.
	 */
	public static Weekday determineByGermanName(String germanName) {
		// Exact, case-sensitive match on the German names, and a null name throws
		// NullPointerException. The UNKNOWN text itself maps back to UNKNOWN.
		for(Weekday weekday : Weekday.values()) {
			if(germanName.equals(weekday.getGermanName())) {
				return weekday;
			}
		}
		if("Sonnabend".equals(germanName)) {
			return Weekday.SATURDAY;
		}
		return UNKNOWN;
	}

	/**
	 * Erzeugt eine Liste der Weekdays (ohne UNKNOWN), wobei der Montag als
	 * Wochenanfang genutzt wird.
	 */
	public static List<Weekday> createDayListStartingMonday() {
		// The order is fixed here, independent of the declaration order. Every call returns a new
		// mutable list.
		List<Weekday> list = new ArrayList<>();

		list.add(MONDAY);
		list.add(TUESDAY);
		list.add(WEDNESDAY);
		list.add(THURSDAY);
		list.add(FRIDAY);
		list.add(SATURDAY);
		list.add(SUNDAY);

		return list;
	}

	/**
	 * Erzeugt eine Liste der Weekdays als deutsche Namen (ohne UNKNOWN), wobei
	 * der Montag als Wochenanfang genutzt wird.
	 */
	public static List<String> createGermanNamesListStartingMonday() {
		List<String> list = new ArrayList<>();

		for(Weekday day : createDayListStartingMonday()) {
			list.add(day.getGermanName());
		}

		return list;
	}


}
