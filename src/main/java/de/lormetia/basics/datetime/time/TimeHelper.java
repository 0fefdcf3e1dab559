/*
 * Converts between colon-separated clock strings (HH:MM:SS, HH:MM) and counts of seconds or
 * milliseconds, and reads the current time of day from a Calendar. Parsing splits on colons and
 * combines the parts as h*3600 + m*60 + s. Formatting reverses this by peeling off remainders
 * modulo 60. The adding methods parse every input to seconds, sum them and format the total. All
 * members are static and share no state; the two parse/format pairs differ in failure handling:
 * one throws IllegalArgumentException or returns "ERROR", the runtime pair returns -1 or
 * "unbekannt".
 */
package de.lormetia.basics.datetime.time;

import de.lormetia.basics.text.NumberString;
import de.lormetia.basics.text.Text;

import java.util.Calendar;
import java.util.List;

public class TimeHelper {
    /**
     * 3,600,000 milliseconds; the long literals keep the product in long arithmetic.
     */
    public static final long ONE_HOUR_MILLIS = 60L * 60L * 1000L;
    /**
     * 86,400,000 milliseconds.
     */
    public static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;


    /**
     * Private so the all-static helper cannot be instantiated.
     */
    private TimeHelper() {
    }


    public static long getCurrentTimeInMilliseconds() {
        return System.currentTimeMillis();
    }

    /**
     *
     * @param hoursMinutesSeconds (z.B. "02:24:31")
     * @return Gesamtanzahl der Sekunden (laut obigem Beispiel 8671)
     */
    public static long hoursMinutesSecondsToSeconds(String hoursMinutesSeconds) {
        // String.matches must cover the whole input: hours need two or more digits, minutes and
        // seconds exactly two, and only digit counts are checked, not ranges.
        if (!hoursMinutesSeconds.matches("\\d{2,}:\\d\\d:\\d\\d")) {
            throw new IllegalArgumentException("Falsches Format, erwartet wird HH:MM:SS (z.B. \"02:24:31\") bekommen haben wir \"" + hoursMinutesSeconds + "\".");
        }
        List<String> parts = Text.splitByColon(hoursMinutesSeconds);
        // Guards against the splitter yielding anything other than three parts even after the
        // pattern matched.
        if (parts.size() != 3) {
            throw new IllegalArgumentException("Falsches Format, erwartet wird HH:MM:SS (z.B. \"02:24:31\") bekommen haben wir \"" + hoursMinutesSeconds + "\".");
        }
        String hours = parts.get(0);
        String minutes = parts.get(1);
        String seconds = parts.get(2);
        long h = NumberString.parseLong(hours, hours + " lässt sich nicht zu long parsen");
        long m = NumberString.parseLong(minutes, minutes + " lässt sich nicht zu long parsen");
        long s = NumberString.parseLong(seconds, seconds + " lässt sich nicht zu long parsen");
        // For "02:24:31" this gives 2*3600 + 24*60 + 31 = 8671.
        return (h * 60L * 60L) + (m * 60L) + s;
    }

    /**
     *
     * @param seconds Anzahl zu konvertierender Sekunden.
     * @return String im Format HH:MM:SS
     */
    public static String secondsToHoursMinutesSeconds(long seconds) {
        // Negative input yields the text "ERROR" instead of an exception.
        if (seconds < 0L) {
            return "ERROR";
        }
        long rest = seconds;
        // For 8671: seconds 31, then (8671-31)/60 = 144 minutes total, 144 % 60 = 24, (144-24)/60
        // = 2 hours, giving "02:24:31".
        long secondsOut = rest % 60L;
            rest -= secondsOut;
            rest /= 60L;
        long minutes = rest % 60L;
            rest -= minutes;
            rest /= 60L;
        // Hours are not reduced modulo 24, so 360000 seconds becomes "100:00:00".
        long hours = rest;
        return String.format("%02d:%02d:%02d", hours, minutes, secondsOut);
    }

    /**
     * Appends the millisecond remainder as a three-digit field, e.g. 3723004 becomes
     * "01:02:03:004"; negative input returns "ERROR".
     */
    public static String milliSecondsToHoursMinutesSecondsMilliSeconds(long milliSeconds) {
        if (milliSeconds < 0L) {
            return "ERROR";
        }
        // Der Rest sind die 000 bis 999 Millisekunden
        long seconds = milliSeconds / 1000L;
        // The remainder is always 0 to 999 here because negative input was rejected above.
        long rest = milliSeconds - (seconds * 1000L);
        // Die Sekunden in das HH:MM:SS-Format konvertieren lassen
        String humanSeconds = secondsToHoursMinutesSeconds(seconds);
        return String.format("%s:%03d", humanSeconds, rest);
    }

    /**
     * Same split as the colon variant, but the milliseconds go in parentheses: 3723004 becomes
     * "01:02:03(004)".
     */
    public static String milliSecondsToHoursMinutesSecondsMilliSecondsBraces(long milliSeconds) {
        if (milliSeconds < 0L) {
            return "ERROR";
        }
        // Der Rest sind die 000 bis 999 Millisekunden
        long seconds = milliSeconds / 1000L;
        long rest = milliSeconds - (seconds * 1000L);
        // Die Sekunden in das HH:MM:SS-Format konvertieren lassen
        String humanSeconds = secondsToHoursMinutesSeconds(seconds);
        return String.format("%s(%03d)", humanSeconds, rest);
    }


    /**
     * Both inputs must pass the strict HH:MM:SS check; the sum is not wrapped at a day, so
     * "23:30:00" plus "01:00:00" gives "24:30:00".
     */
    public static String addHourMinutesSecondsToHourMinutesSeconds(String hoursMinutesSeconds1, String hoursMinutesSeconds2) {
        long seconds1 = hoursMinutesSecondsToSeconds(hoursMinutesSeconds1);
        long seconds2 = hoursMinutesSecondsToSeconds(hoursMinutesSeconds2);
        long totalSeconds = seconds1 + seconds2;
        return secondsToHoursMinutesSeconds(totalSeconds);
    }

    /**
     *
     * @return Die aktuelle Systemzeit.
     */
    public static ImmutualTime actualTime() {
        // Calendar.getInstance uses the default time zone, so the result is local wall-clock time.
        Calendar cal = Calendar.getInstance();
        return calendarToTime(cal);
    }

    public static String actualTimeAsString() {
        Calendar cal = Calendar.getInstance();
        ImmutualTime iTime = calendarToTime(cal);
        return iTime.toString();
    }

    /**
     *
     * @param cal Das Calendar-Objekt, das konvertiert werden soll.
     * @return Ein ImmutualTime-Objekt mit Stunde, Minute und Sekunde gemaess dem Calendar.
     */
    public static ImmutualTime calendarToTime(Calendar cal) {
        // HOUR_OF_DAY gives 0 to 23, independent of any AM/PM setting.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        return new ImmutualTime(hour, minute, second);
    }

    /**
     *
     * @param time Uhrzeit im String-Format "HH:MM", die auf Korrektheit geprueft wird.
     * @return true, wenn es sich um einen korrekten String fuer eine Uhrzeit handelt.
     */
    public static boolean isHhMmTime(String time) {
        // The length check comes first so the fixed substrings below cannot go out of range.
        if (time.length() != 5) {
            return false;
        }
        String h1 = time.substring(0, 1);
        String h2 = time.substring(1, 2);
        String colon = time.substring(2, 3);
        String m1 = time.substring(3, 4);
        String m2 = time.substring(4, 5);
        if (!is0or1or2(h1)) {
            return false;
        }
        if (!is0to9(h2)) {
            return false;
        }
        if (!colon.equals(":")) {
            return false;
        }
        if (!is0to5(m1)) {
            return false;
        }
        if(!is0to9(m2)) {
            return false;
        }
        // A first hour digit of 2 only allows 0 to 3 as the second, so "23:59" passes while
        // "24:00" and "29:00" fail.
        if (h1.equals("2") && !is0to3(h2)) {
            return false;
        }
        return true;
    }

    /**
     * Compares the whole string, so anything longer than one character returns false; the same
     * holds for the other digit helpers.
     */
    public static boolean is0or1or2(String digit) {
        if (!digit.equals("0") && !digit.equals("1") && !digit.equals("2")) {
            return false;
        }
        return true;
    }

    public static boolean is0to3(String digit) {
        if (!digit.equals("0") && !digit.equals("1") && !digit.equals("2") && !digit.equals("3")) {
            return false;
        }
        return true;
    }

    public static boolean is0to5(String digit) {
        if (!digit.equals("0") && !digit.equals("1") && !digit.equals("2") && !digit.equals("3") && !digit.equals("4") && !digit.equals("5")) {
            return false;
        }
        return true;
    }

    public static boolean is0to9(String digit) {
        if (!digit.equals("0") && !digit.equals("1") && !digit.equals("2") && !digit.equals("3") && !digit.equals("4") && !digit.equals("5") && !digit.equals("6") && !digit.equals("7") && !digit.equals("8") && !digit.equals("9")) {
            return false;
        }
        return true;
    }

    /**
     *
     * @param runtime Laufzeitangabe in der Form HH:MM:SS
     * @return Die Laufzeit in Sekunden oder -1, wenn sie nicht ermittelt werden kann.
     */
    public static long runtimeToSeconds(String runtime) {
        // Unlike hoursMinutesSecondsToSeconds there is no pattern check; every failure is reported
        // as -1 instead of an exception.
        List<String> parts = Text.splitByColon(runtime);
        if (parts.size() != 3) {
            return -1L;
        }
        String hoursString = parts.get(0);
        long hours = NumberString.parseLongIgnore(hoursString, -1L);
        // -1 is both the parse fallback and the error marker, so a part that literally reads "-1"
        // is also treated as unparseable.
        if (hours == -1) {
            return -1L;
        }
        String minutesString = parts.get(1);
        // Minutes and seconds are parsed as int and widened to long.
        long minutes = NumberString.parseIntIgnore(minutesString, -1);
        if (minutes == -1) {
            return -1L;
        }
        String secondsString = parts.get(2);
        long seconds = NumberString.parseIntIgnore(secondsString, -1);
        if (seconds == -1) {
            return -1L;
        }
        return (60L * 60L * hours) + (60L * minutes) + seconds;
    }

    /**
     * Konvertiert eine Sekundenzahl in das Format HH:MM:SS
     * @param seconds
     *            Laufzeit in Sekunden.
     * @return Laufzeit im Format HH:MM:SS oder "unbekannt" bei negativer Laufzeit
     */
    public static String secondsToRuntime(long seconds) {
    	// Same remainder arithmetic as secondsToHoursMinutesSeconds, but negative input maps to
    	// "unbekannt" and padding goes through NumberString.
    	if (seconds < 0) {
            return "unbekannt";
        }
        long rest = seconds;
        long secondsOut = rest % 60L;
            rest -= secondsOut;
            rest /= 60L;
        long minutes = rest % 60L;
            rest -= minutes;
            rest /= 60L;
        long hours = rest;
        return NumberString.addLeadingZeroes(hours, 2) + ":" + NumberString.addLeadingZeroes(minutes, 2) + ":" + NumberString.addLeadingZeroes(secondsOut, 2);
    }

    /**
     * With no arguments the total stays 0 and the result is "00:00:00"; any argument that fails
     * the strict HH:MM:SS check aborts the whole sum with an exception.
     */
    public static String summerizeHourMinuteSeconds(String... mutltipleHoursMinutesSeconds) {
    	long totalSeconds = 0L;
    	for (String hoursMinutesSeconds : mutltipleHoursMinutesSeconds) {
			long seconds = hoursMinutesSecondsToSeconds(hoursMinutesSeconds);
			totalSeconds += seconds;
		}
    	return secondsToHoursMinutesSeconds(totalSeconds);
    }


}
