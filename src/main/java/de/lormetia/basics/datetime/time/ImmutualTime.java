/*
 * Holds an immutable time of day (hour, minute, second) together with a signed count of whole days
 * that arithmetic has crossed. addSeconds carries overflow into addMinutes, which carries into
 * addHours, which turns each 24 hours into one step of dayCarryOver; every step builds a new
 * instance, so the carry builds up along the chain. difference, before and after work only when
 * both times have zero carry, and forgetDayCarryOver produces such a time. equals and hashCode
 * include the carry, so 10:00:00 and 10:00:00 (+1 Tag) are not equal.
 */
package de.lormetia.basics.datetime.time;

public class ImmutualTime {
	private final int hour;
	private final int minute;
	private final int second;
	private final int dayCarryOver;
	
	public ImmutualTime() {
		this(0, 0, 0, 0);
	}
	
	public ImmutualTime(int hour, int minute, int second) {
		this(hour, minute, second, 0);
	}
	
	/**
	 * Package-private so that only the arithmetic methods can set a carry. Fields are checked hour
	 * first, then minute, then second, so the message names the first field out of range;
	 * dayCarryOver is not checked and may be any int.
	 */
	ImmutualTime(int hour, int minute, int second, int dayCarryOver){
		if (hour < 0) {
			throw new IllegalArgumentException("Die Anzahl der Stunden darf nicht negativ sein.");
		} else if (hour > 23) {
			throw new IllegalArgumentException("Die Anzahl der Stunden darf höchstens 23 sein.");
		} else if (minute < 0){
			throw new IllegalArgumentException("Die Anzahl der Minuten darf nicht negativ sein.");
		} else if (minute > 59) {
			throw new IllegalArgumentException("Die Anzahl der Minuten darf höchstens 59 sein.");
		} else if (second < 0){
			throw new IllegalArgumentException("Die Anzahl der Sekunden darf nicht negativ sein.");
		} else if (second > 59) {
			throw new IllegalArgumentException("Die Anzahl der Sekunden darf höchstens 59 sein.");
		}
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.dayCarryOver = dayCarryOver;
	}
	
	public int getHour() {
		return this.hour;
	}

	public int getMinute() {
		return this.minute;
	}
	
	public int getSecond() {
		return this.second;
	}
	
	public int getDayCarryOver() {
		return dayCarryOver;
	}
	
	/**
	 * Pads with one leading zero, e.g. 7 gives "07"; hour is at most 23, so the result always has
	 * two characters.
	 */
	public String getHourAsTwoDigitString() {
		String hoursString = Integer.toString(this.hour);
		if (hoursString.length() < 2) {
			hoursString = "0" + hoursString;
		}
		return hoursString;
	}

	public String getMinuteAsTwoDigitString() {
		String minutesString = Integer.toString(this.minute);
		if (minutesString.length() < 2) {
			minutesString = "0" + minutesString;
		}
		return minutesString;
	}
	
	public String getSecondAsTwoDigitString() {
		String secondsString = Integer.toString(this.second);
		if (secondsString.length() < 2) {
			secondsString = "0" + secondsString;
		}
		return secondsString;
	}

	@Override
	public String toString() {
		String timePart = getHourAsTwoDigitString() + ":"
						   + getMinuteAsTwoDigitString() + ":"
						   + getSecondAsTwoDigitString();
		// The carry is appended in German with singular or plural; a negative count prints its own
		// sign, e.g. carry -3 gives "05:03:09 (-3 Tage)" and carry 2 gives "05:03:09 (+2 Tage)".
		if (dayCarryOver == 0) {
			return timePart;
		} else if (dayCarryOver == 1) {
			return timePart + " (+1 Tag)";
		} else if (dayCarryOver > 1) {
			return timePart + " (+" + dayCarryOver + " Tage)";
		} else if (dayCarryOver == -1) {
			return timePart + " (-1 Tag)";
		} else if (dayCarryOver < -1) {
			return timePart + " (" + dayCarryOver + " Tage)";
		}
		throw new RuntimeException("Darf nicht auftreten!");
	}

	/**
	 * Each pass of a loop moves 24 hours into or out of the carry, e.g. 22 + 5 = 27 becomes 3 with
	 * carry +1, and 2 - 30 = -28 becomes 20 with carry -2. The loops run once per day crossed.
	 */
	public ImmutualTime addHours(int hours) {
		int newHour = this.hour + hours;
		int newDayCarryOver = dayCarryOver;
		while (newHour > 23) {
			newHour -= 24;
			newDayCarryOver++;
		}
		while (newHour < 0) {
			newHour += 24;
			newDayCarryOver--;
		}
		return new ImmutualTime(newHour, this.minute, this.second, newDayCarryOver);
	}

	/**
	 * Folds the minutes into 0..59 and counts the hours passed, then hands those hours to addHours
	 * on a copy that keeps the old carry, so crossing midnight is handled in one place. Example:
	 * 10:50 + 25 gives 75, so minute 15 and one hour, which yields 11:15.
	 */
	public ImmutualTime addMinutes(int minutes) {
		int newMinute = minute + minutes;
		int addHours = 0;
		while (newMinute > 59) {
			newMinute -= 60;
			addHours++;
		}
		while (newMinute < 0) {
			newMinute += 60;
			addHours--;
		}
		ImmutualTime tempTime = new ImmutualTime(hour, newMinute, second, dayCarryOver);
		return tempTime.addHours(addHours);
	}
	
	/**
	 * Same folding as addMinutes, one level lower. Example: 23:59:50 + 15 seconds gives second 5
	 * and one minute, that minute gives minute 0 and one hour, and that hour gives 00:00:05 (+1
	 * Tag).
	 */
	public ImmutualTime addSeconds(int seconds) {
		int newSecond = second + seconds;
		int addMinutes = 0;
		while (newSecond > 59) {
			newSecond -= 60;
			addMinutes++;
		}
		while (newSecond < 0) {
			newSecond += 60;
			addMinutes--;
		}
		ImmutualTime tempTime = new ImmutualTime(hour, minute, newSecond, dayCarryOver);
		return tempTime.addMinutes(addMinutes);
	}
	
	public ImmutualTime forgetDayCarryOver() {
		return new ImmutualTime(hour, minute, second);
	}
	
	/**
	 * Returns the seconds from this time to that, positive when that is later, in the range
	 * -86399..86399. Example: 10:00:00 to 11:30:15 gives 3600 + 1800 + 15 = 5415. A carry on the
	 * caller throws RuntimeException and a carry on the argument throws IllegalArgumentException.
	 */
	public int difference(ImmutualTime that) {
		if (this.dayCarryOver != 0) {
			throw new RuntimeException("Keine Differenz bei vorhandendem Übertrag im Aufrufer!");
		}
		if (that.dayCarryOver != 0) {
			throw new IllegalArgumentException("Keine Differenz bei vorhandendem Übertrag im Argument!");
		}
		int secDiff = that.second - this.second;
		int minDiff = 60 * (that.minute - this.minute);
		int hourDiff = 3600 * (that.hour - this.hour);
		return hourDiff + minDiff + secDiff;
	}

	/**
	 * Equal times give difference 0, so both before and after return false for them.
	 */
	public boolean before(ImmutualTime that) {
		int difference = difference(that);
		if (difference > 0) {
			return true;
		}
		return false;
	}

	public boolean after(ImmutualTime that) {
		int difference = difference(that);
		if (difference < 0) {
			return true;
		}
		return false;
	}
	
	public void checkNoDayCarryOver() {
		if (dayCarryOver != 0) {
			throw new RuntimeException("Keine Differenz erlaubt!");
		}
	}
	
	/**
	 * Packs the fields with no separators and ignores the carry, e.g. 9:05:00 gives "090500".
	 */
	public String asHhMmSs() {
		return String.format("%02d%02d%02d", hour, minute, second);
	}
	
	/**
	 * Uses the same four fields that equals compares, so equal times always have equal hash codes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + this.dayCarryOver;
		result = prime * result + this.hour;
		result = prime * result + this.minute;
		result = prime * result + this.second;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes, so an instance of a subclass never equals an ImmutualTime.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ImmutualTime other = (ImmutualTime) obj;
		if (this.dayCarryOver != other.dayCarryOver) {
			return false;
		}
		if (this.hour != other.hour) {
			return false;
		}
		if (this.minute != other.minute) {
			return false;
		}
		if (this.second != other.second) {
			return false;
		}
		return true;
	}

}
