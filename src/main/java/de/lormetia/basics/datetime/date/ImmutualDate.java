package de.lormetia.basics.datetime.date;

import java.util.Date;

/**
 * Stellt ein Datum dar, das nach der Initialisierung nicht mehr verändert werden kann.
 * Mit Monaten und Tagen wird bei Initialisierung und Veränderungen nicht geprüft, ob sie existieren.
 * Die Werte bleiben wie eingegeben. Es findet keine Normalisierung statt. Falls gewünscht,
 * kann auf andere Methoden dieser Klasse und die normalise-Methoden zurückgegriffen werden.
 */
public class ImmutualDate implements Comparable<ImmutualDate> {
	private final int day;
	private final int month;
	private final int year;

	/**
	 * Initialisiert das Datum an Hand eines Datums-Strings.
	 */
	public ImmutualDate(String date) {
		// parseDate has to return an ImmutualDate here, so this call goes through the private copy
		// constructor below.
		this(DateCalculations.parseDate(date));
	}

	/**
	 * Initialisiert das Datum an Hand des aktuellen Systemdatums/der Systemzeit.
	 */
	public ImmutualDate() {
		// The current time is passed on as Date.toString() text, so parseDate must accept that
		// format. The day it yields follows the JVM default time zone.
		this(DateCalculations.parseDate(new Date().toString()));
	}

	public ImmutualDate(int day, int month, int year) {
		this.day = day;
		this.month = month;
		this.year = year;
	}

	/**
	 * Lets the parsing constructors delegate to an already built instance while the fields stay
	 * final.
	 */
	private ImmutualDate(ImmutualDate that) {
		this.day = that.day;
		this.month = that.month;
		this.year = that.year;
	}

	public int getDay() {
		return day;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	/**
	 * Bestimmt, ob das Datum nach dem gregorianischen Kalender gültig ist.
	 * Liegt die Jahreszahl zwischen 1000 und 9999?
	 * Ist der Monat gültig?
	 * In manchen Monaten gibt es nur 28 oder 30 Tage (Januar hat 31 Tage)
	 */
	public boolean isValid() {
		if (year < 1000 || year > 9999) {
			return false;
		}
		if (month < 1 || month > 12) {
			return false;
		}
		if (day < 1 || day > DateCalculations.monthDays(month, year)) {
			return false;
		}

		return true;
	}

	/**
	 * Bestimmt, ob das Datum nach dem gregorianischen Kalender gültig ist.
	 * Achtung: Das Jahr 0000 wird hier als gültiger Wert angesehen.
	 * Überschreitet die Jahreszahl 9999?
	 * Ist der Monat ungültig?
	 * In manchen Monaten gibt es nur 28 oder 30 Tage (Januar hat 31 Tage)
	 */
	public boolean isValidWithYearZero() {
		if (year < 0 || year > 9999) {
			return false;
		}
		if (month < 1 || month > 12) {
			return false;
		}
		if (day < 1 || day > DateCalculations.monthDays(month, year)) {
			return false;
		}

		return true;
	}

	public boolean isLeapYear() {
		return isLeapYear(year);
	}

	private static boolean isLeapYear(int year) {
		return DateCalculations.isLeapYear(year);
	}

	/**
	 * Bestimmt, wie viele Tage die beiden Daten auseinander liegen.
	 * Das übergebenen Datum nimmt, wenn es nach dem Datum liegt, ein positives Vorzeichen an.
	 * Wenn es davor liegt, wird das Vorzeichen negativ.
	 */
	public int difference(ImmutualDate that) {
		return calculateDayDifference(that);
	}

	/**
	 * Starts with the plain day difference, then steps months until both months match, then steps
	 * whole years. The sign is flipped at the end so a later argument gives a positive value: day
	 * 10 against day 15 of the same month gives 5.
	 */
	int calculateDayDifference(ImmutualDate that) {
		int thisDay   = this.getDay();
		int thatDay   = that.getDay();
		int thisMonth = this.getMonth();
		int thatMonth = that.getMonth();
		int thisYear  = this.getYear();
		int thatYear  = that.getYear();

		int abstand = 0;
		abstand = thisDay - thatDay;
		thisDay = thatDay;
		while(thisMonth > thatMonth) {
			abstand += DateCalculations.monthDays(thatMonth, thatYear);
			thatMonth++;
		}

		while(thisMonth < thatMonth) {
			abstand -= DateCalculations.monthDays(thisMonth, thisYear);
			thisMonth++;
		}

		while(thisYear > thatYear) {
			// A year step counts 366 when the 29th of February lies in the crossed span. For
			// months 1 and 2 that is in the start year, from March on it is in the following year.
			if((isLeapYear(thatYear) && thisMonth < 3) || (isLeapYear(thatYear+1) && thisMonth >= 3)) {
				abstand += 366;
			}
			else {
				abstand += 365; }
			thatYear++; }

		while(thisYear < thatYear) {
			if((isLeapYear(thisYear) && thisMonth < 3) || (isLeapYear(thisYear+1) && thisMonth >= 3)) {
				abstand -= 366;
			}
			else {
				abstand -= 365; }
			thisYear++; }

		return -abstand;}


	/**
	 * Erzeugt das Datum an Hand des übergebenen Datums und Addiert dann die angegebene
	 * Anzahl an Tagen.
	 * Kann positiv oder negativ sein.
	 */
	public ImmutualDate addDays(int delta) {
		return normalise(this.day + delta, this.month, this.year);
	}

	/**
	 * Erzeugt das Datum an Hand des übergebenen Datums und Addiert dann
	 * die angegebene Zahl an Monaten.
	 * Kann positiv oder negativ sein.
	 */
	public ImmutualDate addMonths(int numberOfMonths) {
		boolean subtract = false;
		int editedNumberOfMonth = numberOfMonths;
		if(editedNumberOfMonth < 0) {
			subtract = true;
			editedNumberOfMonth = -editedNumberOfMonth; }

		int newDay     = this.day;
		int tempMonth  = this.month;
		int tempYear   = this.year;

		// Month lengths are summed into the day and that sum is normalised from the original
		// month, so an overflowing day is carried on, not clamped. 15.01. plus one month gives
		// 15.02., but 31.01. of a non-leap year gives 03.03.
		for(int i = 0; i < editedNumberOfMonth; i++) {
			if(subtract) {
				tempMonth--;
				if(tempMonth == 0) {
					tempMonth = 12;
					tempYear--; }
				/* Beim Zurückgehen zählen die Tage des vorherigen Monats. */
				newDay -= DateCalculations.monthDays(tempMonth, tempYear);
			}
			else {
				int numberOfDays = DateCalculations.monthDays(tempMonth, tempYear);
				newDay += numberOfDays;
				tempMonth++;
				if(tempMonth == 13) {
					tempMonth = 1;
					tempYear++; }
			}
		}

		// Must use the original month and year, because the month steps are already contained in
		// newDay and would otherwise be counted twice.
		return normalise(newDay, this.month, this.year);
	}

	/**
	 * Erzeugt das Datum an Hand des übergebenen Datums und Addiert
	 * dann die angegebene Zahl an Jahren.
	 * Kann positiv oder negativ sein.
	 */
	public ImmutualDate addYears(int numberOfYears) {
		// Day and month are kept, so 29.02. plus one year normalises to 01.03. of the following
		// year.
		return normalise(this.day, this.month, this.year + numberOfYears);
	}

	/**
	 * Normalisiert das dem Objekt zu Grunde liegende Datum,
	 * d.h. löst Monatsüber-/-unterschreitungen und deren Folgen für
	 * Monatstag bzw. Jahr auf.
	 */
	public ImmutualDate normalise() {
		return normalise(this);
	}

	/**
	 * @see ImmutualDate#normalise()
	 */
	public static ImmutualDate normalise(ImmutualDate immutualDate) {
		int day   = immutualDate.getDay();
		int month = immutualDate.getMonth();
		int year  = immutualDate.getYear();

		return normalise(day, month, year);
	}

	/**
	 * @see ImmutualDate#normalise()
	 */
	public static ImmutualDate normalise(int day, int month, int year) {
		int normalisedDay   = day;
		int normalisedMonth = month;
		int normalisedYear  = year;

		// Months are brought into 1..12 first because monthDays is called with them below. Month
		// 14 becomes month 2 of the next year.
		while(normalisedMonth < 1) {
			normalisedMonth += 12;
			normalisedYear--; }

		while(normalisedMonth > 12) {
			normalisedMonth -= 12;
			normalisedYear ++; }

		// Borrowing uses the length of the preceding month: day 0 of March becomes the last day of
		// February.
		while(normalisedDay < 1) {
			normalisedMonth--;
			if(normalisedMonth == 0) {
				normalisedMonth = 12;
				normalisedYear--; }
			normalisedDay += DateCalculations.monthDays(normalisedMonth, normalisedYear); }

		// Each step moves by one month, so the run time grows with the size of the overflow.
		while(normalisedDay > DateCalculations.monthDays(normalisedMonth, normalisedYear)) {
			normalisedDay -= DateCalculations.monthDays(normalisedMonth, normalisedYear);
			normalisedMonth++;
			if(normalisedMonth == 13) {
				normalisedMonth = 1;
				normalisedYear ++; }
		}

		return new ImmutualDate(normalisedDay, normalisedMonth, normalisedYear);
	}

	/**
	 * Bestimmt für dieses Datum den Wochentag.
	 */
	public Weekday dayOfTheWeek() {
		return DateCalculations.dayOfTheWeek(day, month, year);
	}

	/**
	 * Bestimmt, ob das Datum als Arbeitstag angesehen werden kann.
	 * @return <code>false</code> bei Samstag, Sonntag und allgemeinen deutschen Feiertagen.
	 *         Ansonsten <code>true</code>.
	 */
	public boolean isWorkDay() {
		Weekday weekday = dayOfTheWeek();
		if(weekday == Weekday.SATURDAY  || weekday == Weekday.SUNDAY) {
			return false;
		}

		if(isHoliday()) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Bestimmt, ob das Datum ein deutscher Feiertag ist.
	 * @return <code>true</code> bei allgemeinen deutschen Feiertagen,
	 *         ansonsten <code>false</code>.
	 */
	public boolean isHoliday() {
		if(
			(day == 1  && month ==  1) || // Neujahr
			(day == 1  && month ==  5) || // 1. Mai
			(day == 15 && month ==  8) || // Maria Himmelfahrt
			(day == 3  && month == 10) || // Tag der deutschen Einheit
			(day == 1  && month == 11) || // Allerheiligen (in teilen Deutschlands)
			(day == 24 && month == 12) || // Heiligabend
			(day == 25 && month == 12) || // Weihnachten
			(day == 26 && month == 12) || // Weihnachten
			(day == 31 && month == 12)    // Silvester
		) {
			return true; }

		// Easter is computed only when no fixed date matched. The movable holidays are compared
		// with equals on the raw fields, so an unnormalised value such as 32.03. never matches one
		// of them.
		ImmutualDate easter       = DateCalculations.calculateEasterSunday(year);
		ImmutualDate easterMonday = easter.addDays( 1);// Ostermontag
		ImmutualDate goodFriday   = easter.addDays(-2);// Karfreitag
		ImmutualDate ascensionDay = easter.addDays(39);// Christi Himmelfahrt
		ImmutualDate whitMonday   = easter.addDays(50);// Pfingstmontag
		ImmutualDate corpusChristi= easter.addDays(60);// Fronleichnam
		if(equals(easter)        ||
		   equals(easterMonday)  ||
		   equals(goodFriday)    ||
		   equals(ascensionDay)  ||
		   equals(whitMonday)    ||
		   equals(corpusChristi)) {
			return true; }

		return false; }

	/**
	 * Compares the raw fields in the order year, month, day, without normalising.
	 */
	public boolean before(ImmutualDate that) {
		if(this.year < that.year) {
			return true; }
		if(this.year > that.year) {
			return false; }

		if(this.month < that.month) {
			return true; }
		if(this.month > that.month) {
			return false; }

		if(this.day < that.day) {
			return true; }
		return false;
	}

	public boolean beforeOrEqual(ImmutualDate that) {
		if(this.year < that.year) {
			return true; }
		if(this.year > that.year) {
			return false; }

		if(this.month < that.month) {
			return true; }
		if(this.month > that.month) {
			return false; }

		if(this.day <= that.day) {
			return true; }
		return false;
	}

	public boolean after(ImmutualDate that) {
		return that.before(this);
	}

	public boolean afterOrEqual(ImmutualDate that) {
		return that.beforeOrEqual(this);
	}

	public boolean between(ImmutualDate first, ImmutualDate last) {
		// Both bounds are inclusive. First equal to last is allowed, first after last throws.
		if(first.beforeOrEqual(last) == false) {
			throw new IllegalArgumentException(
					"Der Übergebene Datumsbereich von "
					+ first + " bis " + last + " ist kein gültiger Bereich.");
		}

		if((this.afterOrEqual(first)) && (this.beforeOrEqual(last))) {
			return true; }

		return false; }

	/**
	 * Bestimmt, wie viele Tage zwischen diesem und dem übergebenen Datum liegen.
	 * Je nach Reihenfolge, wird die Distanz positiv oder negativ.
	 */
	int calculateDayDistanceTo(ImmutualDate that) {
		// Both dates are measured from 1 January of their own year, then whole years are added
		// from the early to the late year. Equal dates take the switched branch and give 0. From
		// 01.03. of a leap year to 01.03. of the next year: -(31+29) + (31+28) + 366 = 365.
		int earlyYear, earlyMonth, earlyDay;
		int lateYear , lateMonth , lateDay ;
		boolean switchedDates = false;
		if(this.before(that)) {
			earlyYear  = this.getYear();
			earlyMonth = this.getMonth();
			earlyDay   = this.getDay();
			lateYear   = that.getYear();
			lateMonth  = that.getMonth();
			lateDay    = that.getDay(); }
		else {
			switchedDates = true;
			earlyYear  = that.getYear();
			earlyMonth = that.getMonth();
			earlyDay   = that.getDay();
			lateYear   = this.getYear();
			lateMonth  = this.getMonth();
			lateDay    = this.getDay(); }

		int distance = 0;
		distance -= (earlyDay - 1);
		earlyDay = 1;
		distance += (lateDay - 1);
		lateDay = 1;
		while(earlyMonth > 1) {
			earlyMonth--;
			distance -= DateCalculations.monthDays(earlyMonth, earlyYear); }

		while(lateMonth > 1) {
			lateMonth--;
			distance += DateCalculations.monthDays(lateMonth, lateYear); }

		while(earlyYear < lateYear) {
			if(isLeapYear(earlyYear)) {
				distance += 366; }
			else {
				distance += 365; }
			earlyYear++; }

		// Positive when that lies after this, negative otherwise.
		if(switchedDates) {
			distance *= -1; }

		return distance; }

	/**
	 * Überschreibt die Standardmethode und gibt ein Datum in der Form TT.MM.JJJJ
	 * mit Nullpaddung zurück.
	 */
	@Override
	public String toString() {
		return String.format("%02d.%02d.%04d", day, month, year);
	}

	/**
	 * Gibt ein Datum in der Form JJJJ/MM/TT mit Nullpaddung zurück.
	 */
	public String toStringInternational() {
		return String.format("%04d/%02d/%02d", year, month, day);
	}

	/**
	 * Wandelt das Datum um in einen String der Form YYYYMMDD.
	 */
	public String asYyyyMmDd() {
		return String.format("%04d%02d%02d", year, month, day);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + day;
		result = prime * result + month;
		result = prime * result + year;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true; }
		if(obj == null) {
			return false; }
		if(getClass() != obj.getClass()) {
			return false; }
		ImmutualDate other = (ImmutualDate) obj;
		if(day != other.day) {
			return false; }
		if(month != other.month) {
			return false; }
		if(year != other.year) {
			return false; }

		return true; }

	@Override
	public int compareTo(ImmutualDate that) {
		// Negated so that an earlier date compares as smaller. Because the value comes from day
		// counts, unnormalised values can compare as 0 while equals is false, for example 32.01.
		// and 01.02. of the same year.
		return -calculateDayDistanceTo(that);
	}
}
