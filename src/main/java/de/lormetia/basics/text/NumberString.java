package de.lormetia.basics.text;

import de.lormetia.basics.debug.Assure;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Verschiedene Methoden, um Zahlen vom Typ int, long oder double als
 * String umzuwandeln bzw. Strings auf bestimmte Eigenschaften hin zu
 * überprüfen.
 */
public class NumberString {
	/**
	 * Formatiert eine Zahl deutsch-tausender-getrennt (zum Beispiel
	 * 123456 → 123.456) und gibt das Ergebnis als String zurück.
	 * 
	 * @param number
	 * 		Zahl, die umgewandelt werden soll
	 * @return
	 * 		Umgewandelte Nummer.
	 */
	public static String taupu(int number) {
		// The pattern only sets grouping by three digits. The grouping symbol comes from the
		// default locale, so the point appears only under a German-style locale. A minus sign is
		// kept, e.g. -1234567 becomes "-1.234.567".
		DecimalFormat df = new DecimalFormat(",###");
		
		return df.format(number);
	}
	
	
	/**
	 * Formatiert eine Zahl deutsch-tausender-getrennt (zum Beispiel
	 * 123456 → 123.456) und gibt das Ergebnis als String zurück.
	 * 
	 * @param number
	 * 		Zahl, die umgewandelt werden soll
	 * @return
	 * 		Umgewandelte Nummer.
	 */
	public static String taupu(long number) {
		DecimalFormat df = new DecimalFormat(",###");
		
		return df.format(number);
	}
	
	
	/**
	 * Entfernt die Tausendertrennpunkte wieder und gibt einen entsprechenden
	 * String zurück.
	 * 
	 * @param taupu
	 * 		Umzuwandelnder taupu-String
	 * @return
	 * 		Rückumgewandelter String
	 */
	public static String removeTaupu(String taupu) {
		// Every point is removed, a decimal point too, while commas stay: "1.234,5" becomes
		// "1234,5".
		return taupu.replace(".", "");
	}
	
	
	// ------------------------------------------------------------------------
	
	
	private static final Pattern NUMBER_PATTERN
		= Pattern.compile("\\d+");
	
	
	/**
	 * Prüft, ob ein String (vollständig) aus Ziffern besteht.
	 * 
	 * @param text Zu prüfender String
	 * @return
	 * 		Stellt sich heraus, dass der String zu 100% aus Ziffern
	 * 		besteht, gibt die Methode <b>true</b> zurück, andernfalls
	 * 		<b>false</b>. 
	 */
	public static boolean isDigitSequence(String text) {
		// matches() demands that the whole string fits, so the empty string and "12a" give false.
		// Here \d covers only the ASCII digits.
		Matcher numberMatcher = NUMBER_PATTERN.matcher(text);
		
		return numberMatcher.matches();
	}
	
	
	// ------------------------------------------------------------------------
	
	
	private static final Pattern NUMBER_PATTERN_WITH_POINT
		= Pattern.compile("\\d[\\d.]*");
	
	
	/**
	 * Prüft, ob ein String (vollständig) aus Ziffern bzw. Punkten besteht,
	 * wobei das erste Zeichen eine Ziffer sein muss. Punkte als
	 * aufeinander folgende Zeichen sind auch möglich.
	 * 
	 * @param text Zu prüfender String
	 * @return
	 * 		Stellt sich heraus, dass der String zu 100% aus Ziffern und
	 * 		Punkten besteht, gibt die Methode <b>true</b> zurück, andernfalls
	 * 		<b>false</b>. 
	 */
	public static boolean isDigitPerhapsWithPointSequence(String text) {
		// Accepts "1.", "1..2" and "1.234.567" but rejects ".5" and the empty string. Where the
		// points stand is not checked.
		Matcher numberMatcher = NUMBER_PATTERN_WITH_POINT.matcher(text);
		
		return numberMatcher.matches();
	}
	
	
	// ------------------------------------------------------------------------
	
	
	private static final Pattern NUMBER_PATTERN_WITH_COMMA
		= Pattern.compile("\\d[\\d,]*");
	
	
	/**
	 * Prüft, ob ein String (vollständig) aus Ziffern bzw. Kommata besteht,
	 * wobei das erste Zeichen eine Ziffer sein muss. Kommata als
	 * aufeinander folgende Zeichen sind auch möglich.
	 * 
	 * @param text Zu prüfender String
	 * @return
	 * 		Stellt sich heraus, dass der String zu 100% aus Ziffern und
	 * 		Kommata besteht, gibt die Methode <b>true</b> zurück, andernfalls
	 * 		<b>false</b>. 
	 */
	public static boolean isDigitPerhapsWithCommaSequence(String text) {
		// Same rule with commas: "1,,2" and "3," pass, ",5" fails.
		Matcher numberMatcher = NUMBER_PATTERN_WITH_COMMA.matcher(text);
		
		return numberMatcher.matches();
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Entfernt alle führenden Nullen ("0"-Zeichen) von einem
	 * String und gibt das verkürzte Ergebnis zurück.
	 * @param text Zu behandelnder String
	 * @return
	 * 		String ohne führende Nullen
	 */
	public static String removeLeadingZeroes(String text) {
		String numberText = text;
		
		// A string of only zeros becomes empty, and "0.5" becomes ".5".
		while(numberText.startsWith("0")) {
			numberText = numberText.substring(1);
		}
		
		return numberText;
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Entfernt bei einer Zahl mit Punkt alle Nullen am Ende sowie einen
	 * abschließenden Punkt.
	 */
	public static String removeZeroEnding(String text) {
		String numberText = text;
		
		// Zeros are only trimmed when a point is present, so "100" stays "100" while "1.500"
		// becomes "1.5".
		if (numberText.contains(".")) {
			while(numberText.endsWith("0")) {
				numberText = numberText.substring(0, numberText.length() - 1);
			}
		}
		
		// This runs even when no zeros were trimmed, so "2.000" goes to "2." and then "2", and
		// "5." becomes "5".
		if (numberText.endsWith(".")) {
			numberText = numberText.substring(0, numberText.length() - 1);
		}
		
		return numberText;
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Nimmt eine Zahl in einem String entgegen und bereinigt sie, so dass
	 * der Punkt als Dezimaltrenner verwendet wird.
	 * 
	 * Enthält die Zahl mehr als einen Punkt oder mindestens ein Komma, so
	 * sind die Punkte Tausendertrennpunkte und werden gelöscht.
	 * 
	 * Enthält die Zahl mehrere Kommata, so werden auch diese gelöscht.
	 * 
	 * Ein verbleibendes Komma wird zum Dezimalpunkt.
	 * 
	 * @param source
	 *            Zu reinigende Zeichenkette.
	 * @return Gereinigter String
	 */
	public static String cleanNumber(String source) {
		String cleanedSource = source;

		// Both counts are taken once from the untouched input, so the replacements below do not
		// change which branches apply.
		int numberOfPoints = Text.countPartInString(cleanedSource, ".");
		int numberOfKommas = Text.countPartInString(cleanedSource, ",");

		// Wenn die Zahl mehrere Punkte oder ein Komma enthält, so sind die
		// Punkte Tausendertrennpunkte.
		if (numberOfPoints > 1 || numberOfKommas > 0) {
			// Points must go before commas are turned into points below, otherwise the new decimal
			// point would be deleted as well. "1.234,5" becomes "1234,5" and then "1234.5".
			cleanedSource = cleanedSource.replace(".", "");
		}
		
		// Wenn die Zahl mehrere Kommas enthält, so können alle gelöscht werden.
		if (numberOfKommas > 1) {
			// "1,234,567" becomes "1234567". A single point alone, as in "3.5", passes through
			// unchanged.
			cleanedSource = cleanedSource.replace(",", "");
		}
		
		// Kommata in Punkte umwandeln. Punkt ist jetzt der Dezimaltrenner.
		cleanedSource = cleanedSource.replace(",", ".");
		
		return cleanedSource;
	}

	// ------------------------------------------------------------------------
	
	
	private static final Pattern MATCHING_NUMBER_PATTERN
		= Pattern.compile("(\\d+)");
	
	
	/**
	 * Nimmt einen String entgegen, sucht darin nach Zahlen, wandelt diese
	 * in Integer um und gibt eine Liste jener Zahlen zurück.
	 * 
	 * @param text
	 * 		Zu untersuchender String
	 * @return
	 * 		Liste der gefundenen Zahlen
	 */
	public static List<Integer> findNumbers(String text) {
		List<Integer> numbers = new ArrayList<Integer>();
		
		Matcher matcher = MATCHING_NUMBER_PATTERN.matcher(text);
		
		// Digit runs are collected in order of appearance. A minus sign is not part of the
		// pattern, so "-5" yields 5. A run beyond the int range makes parseInt throw a
		// NumberFormatException.
		while (matcher.find()) {
			String numberAsString = matcher.group(1);
			
			Integer number = Integer.parseInt(numberAsString);
			
			numbers.add(number);
		}
		
		return numbers;
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Fügt einer gegebenen Zahl so viele führende Nullen hinzu,
	 * bis die neue Nummer eine bestimmte Stellenanzahl hat.
	 * 
	 * @param number
	 * 		Umzuwandelnde Zahl.
	 * @param numberOfDigits
	 * 		Gesamte Stellenanzahl für die Ausgabe.
	 * @return
	 * 		String mit der umgewandelten Zahl (als String)
	 * 		mit führenden Nullen.
	 */
	public static String addLeadingZeroes(int number, int numberOfDigits) {
		String zeroNumber = Integer.toString(number);
		
		// Negative numbers and numbers already at least as long as requested come back unchanged,
		// and nothing is cut. (7, 3) gives "007", while (1234, 3) gives "1234".
		if (zeroNumber.length() < numberOfDigits && number >= 0
				&& numberOfDigits >= 0) {
			zeroNumber = Text.multipleString("0",
					numberOfDigits - zeroNumber.length())
					+ zeroNumber;
		}
		
		return zeroNumber;
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Fügt einer gegebenen Zahl so viele führende Nullen hinzu,
	 * bis die neue Nummer eine bestimmte Stellenanzahl hat.
	 * 
	 * @param number
	 * 		Umzuwandelnde Zahl.
	 * @param numberOfDigits
	 * 		Gesamte Stellenanzahl für die Ausgabe.
	 * @return
	 * 		String mit der umgewandelten Zahl (als String)
	 * 		mit führenden Nullen.
	 */
	public static String addLeadingZeroes(long number, int numberOfDigits) {
		String zeroNumber = Long.toString(number);
		
		if (zeroNumber.length() < numberOfDigits && number >= 0
				&& numberOfDigits >= 0) {
			zeroNumber = Text.multipleString("0",
					numberOfDigits - zeroNumber.length())
					+ zeroNumber;
		}
		
		return zeroNumber;
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Fügt einer gegebenen Zahl, die als String gegeben wird, so viele führende
	 * Nullen hinzu, bis die neue Nummer eine bestimmte Stellenanzahl hat.
	 * 
	 * @param number
	 * 		Umzuwandelnde Zahl als String.
	 * @param numberOfDigits
	 * 		Gesamte Stellenanzahl für die Ausgabe.
	 * @return
	 * 		String mit der umgewandelten Zahl mit führenden Nullen.
	 */
	public static String addLeadingZeroes(String number, int numberOfDigits) {
		String zeroNumber = number;
		
		// Only a leading minus blocks padding. The string is not checked for digits, so "ab" with
		// 4 becomes "00ab".
		if (zeroNumber.length() < numberOfDigits && !number.startsWith("-")
				&& numberOfDigits >= 0) {
			zeroNumber = Text.multipleString("0",
					numberOfDigits - zeroNumber.length())
					+ zeroNumber;
		}
		
		return zeroNumber;
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Wandelt einen String in int um.
	 * 
	 * Ist dies nicht möglich, so wird eine RuntimeException geworfen.
	 * 
	 * @param numberString
	 * 		Umzuwandelnder String.
	 * @return
	 * 		Eine <code>int</code>-Zahl.
	 * @throws RuntimeException
	 * 		Wenn die Umwandlung nicht gelingt. 
	 */
	public static int parseInt(String numberString, String errorMessage) {
		try {
			// Integer.parseInt accepts a leading "+" or "-", but no spaces or thousands
			// separators. The given message becomes the message of the thrown exception, and the
			// original exception is kept as its cause.
			return Integer.parseInt(numberString);
		} catch (NumberFormatException exception) {
			throw new RuntimeException(errorMessage, exception);
		}
	}
	
	
	// ------------------------------------------------------------------------

	
	/**
	 * Wandelt einen String in int um.
	 * Dies wird ignoriert, wenn es nicht möglich ist.
	 * 
	 * In diesem Fall wird eine voreingestellte Zahl (in 
	 * failureValue) zurückgegeben. 
	 * 
	 * @param numberString
	 * 		Umzuwandelnder String.
	 * @param failureValue
	 * 		Standardzahl, die verwendet wird, wenn die Umwandlung
	 * 		des Strings in int nicht gelingt.
	 * @return
	 * 		Eine <code>int</code>-Zahl.
	 */
	public static int parseIntIgnore(String numberString, int failureValue) {
		try {
			// Every NumberFormatException, overflow included, yields failureValue. Such a result
			// looks the same as a real parse of that value.
			return Integer.parseInt(numberString);
		} catch (NumberFormatException exception) {
			return failureValue;
		}
	}
	
	
	// ------------------------------------------------------------------------

	
	/**
	 * Prüft, ob ein als String repräsentierter Ausdruck nach int konvertiert
	 * werden kann.
	 * 
	 * @param numberString
	 * 		Zu prüfender String.
	 * 
	 * @return
	 * 		<code>true</code>, wenn sich bei der simulierten Umwandlung keine
	 * 		Exception ergibt, sonst <code>false</code>.
	 */
	public static boolean isInteger(String numberString) {
		try {
			// "+5" counts as an integer, while " 5", "1.0" and "2147483648" do not.
			Integer.parseInt(numberString);
			
			return true;
		} catch (NumberFormatException exception) {
			return false;
		}
	}
	
	
	
	/**
	 * Wandelt einen String in long um.
	 * 
	 * Ist dies nicht möglich, so wird eine RuntimeException geworfen.
	 * 
	 * @param numberString
	 * 		Umzuwandelnder String.
	 * @return
	 * 		Eine <code>long</code>-Zahl.
	 * @throws RuntimeException
	 * 		Wenn die Umwandlung nicht gelingt. 
	 */
	public static long parseLong(String numberString, String errorMessage) {
		try {
			return Long.parseLong(numberString);
		} catch (NumberFormatException exception) {
			throw new RuntimeException(errorMessage, exception);
		}
	}
	
	
	// ------------------------------------------------------------------------

	
	/**
	 * Wandelt einen String in long um.
	 * Dies wird ignoriert, wenn es nicht möglich ist.
	 * 
	 * In diesem Fall wird eine voreingestellte Zahl (in 
	 * failureValue) zurückgegeben. 
	 * 
	 * @param numberString
	 * 		Umzuwandelnder String.
	 * @param failureValue
	 * 		Standardzahl, die verwendet wird, wenn die Umwandlung
	 * 		des Strings in long nicht gelingt.
	 * @return
	 * 		Eine <code>long</code>-Zahl.
	 */
	public static long parseLongIgnore(String numberString, long failureValue) {
		try {
			return Long.parseLong(numberString);
		} catch (NumberFormatException exception) {
			return failureValue;
		}
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Wandelt einen String in double um.
	 * 
	 * Ist dies nicht möglich, so wird eine RuntimeException geworfen.
	 * 
	 * @param numberString
	 * 		Umzuwandelnder String.
	 * @return
	 * 		Eine <code>double</code>-Zahl.
	 * @throws RuntimeException
	 * 		Wenn die Umwandlung nicht gelingt. 
	 */
	public static double parseDouble(String numberString, String errorMessage) {
		try {
			// Double.parseDouble also accepts "1e3", "NaN", "Infinity" and surrounding whitespace,
			// but only a point as decimal separator, never a comma.
			return Double.parseDouble(numberString);
		} catch (NumberFormatException exception) {
			throw new RuntimeException(errorMessage, exception);
		}
	}
	
	
	// ------------------------------------------------------------------------

	
	/**
	 * Wandelt einen String in double um.
	 * Dies wird ignoriert, wenn es nicht möglich ist.
	 * 
	 * In diesem Fall wird eine voreingestellte Zahl (in 
	 * failureValue) zurückgegeben. 
	 * 
	 * @param numberString
	 * 		Umzuwandelnder String.
	 * @param failureValue
	 * 		Standardzahl, die verwendet wird, wenn die Umwandlung
	 * 		des Strings in double nicht gelingt.
	 * @return
	 * 		Eine <code>double</code>-Zahl.
	 */
	public static double parseDoubleIgnore(String numberString, double failureValue) {
		try {
			return Double.parseDouble(numberString);
		} catch (NumberFormatException exception) {
			return failureValue;
		}
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Wandelt einen String mit zwei Zeichen in eine Integer um.
	 * (Führende Nullen werden berücksichtigt.)
	 * 
	 * @param twoDigits
	 * 		Zweistelliger String.
	 * 
	 * @return
	 * 		Zahl zwischen -9 und 99.
	 */
	public static int twoDigitStringToInteger(String twoDigits) {
		// This checks the length, not the digits: "ab" passes here and then fails in parseInt with
		// an uncaught NumberFormatException.
		if (twoDigits.length() != 2) {
			throw new RuntimeException(
					"Es werden zwei Stellen erwartet! twoDigits = '"
					+ twoDigits + "'.");
		}
		
		String number;
		// "07" gives 7, "-9" gives -9 and "99" gives 99.
		if (twoDigits.startsWith("0")) {
			number = twoDigits.substring(1);
		} else {
			number = twoDigits;
		}
		
		return Integer.parseInt(number);
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Rundet eine Zahl auf zwei Kommastellen genau und gibt sie als
	 * String mit Komma (Punkt) zurück.
	 * 
	 * @param number
	 * 		Gegebene Zahl.
	 * @return
	 * 		Auf zwei Kommastellen gerundeter String.
	 */
	public static String twoDecimalPlaces(double number) {
		// Rounds half up to two places. The decimal separator follows the default locale, so
		// 3.14159 gives "3,14" under German and "3.14" under English settings.
		return String.format("%.02f", number);
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Wandelt eine Zahl in einen String um, der bis auf 2 Nachkommastellen
	 * genau ist und noch entsprechend getrennte Tausender hat.
	 * 
	 * Beispiel: 
	 * <ul>
	 *   <li>In: 31415.9265359</li>
	 *   <li>Out: 31.415,93</li>
	 * </ul>
	 * 
	 * @param number
	 * 		Gegebene Zahl
	 * 
	 * @return
	 * 		Umgewandelte Zahl als String
	 */
	public static String twoDecimalPlacesTaupu(double number) {
		// Rounding the absolute value to cents first lets 1.999 carry to 2, and the sign is put in
		// front: for 31415.9265359, before is 31415 and after is 0.93.
		long cents = Math.round(Math.abs(number) * 100);
		long before = cents / 100;
		
		double after = (cents % 100) / 100.0;
		
		// Under a German locale this gives "0,93". substring(1) drops the leading "0" so only
		// ",93" is appended, and the result is "31.415,93".
		String zeroCommaAndAfter = String.format("%.02f", after);
		
		String commaAndAfter = zeroCommaAndAfter.substring(1);
		
		return (number < 0 && cents > 0 ? "-" : "") + taupu(before) + commaAndAfter;
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Ermittelt die Anzahl der Ziffern einer gegebenen Zahl.
	 * 
	 * @param number
	 * 		Zahl, deren Stellen ermittelt werden sollen.
	 * 
	 * @return
	 * 		Anzahl der Ziffern einer Zahl.
	 */
	public static int calculateDigits(int number) {
		Assure.isAtLeast(number, 0);
		
		// 0 counts as one digit, and 12345 as five.
		return Integer.toString(number).length();
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Berechnet einen Prozentwert (0.0 - 100.0) und gibt ihn als String mit zwei
	 * Nachkommastellen zurück.
	 * 
	 * @param count
	 * 		Den Prozentanteil indizierende Größe.
	 * @param total
	 * 		Maximale Größe.
	 * @return
	 * 		Berechneter Prozent-String.
	 */
	public static String percent(int count, int total) {
		// The cast comes before the division, because pure int division would give 0 for every
		// count below total. For example, 1 of 3 gives "33.33" with the locale's separator. A
		// total of 0 gives "Infinity" or "NaN" instead of an exception.
		double percent = 100 * ((double) count / total);
		
		return String.format("%.2f", percent);
	}
	
	
	// ------------------------------------------------------------------------
	
	
	/**
	 * Wandelt die deutschen Zahlen 0 und 1 in ihre entsprechenden Buchstaben um.
	 * Alle anderen Zahlen werden nicht verändert.
	 * 
	 * @param number
	 * 		Entgegengenommene Zahl als String.
	 * 
	 * @return
	 * 		Korrigierte Zahl als String.
	 */
	public static String toGermanNumber(String number) {
		// Only the exact strings "0" and "1" are replaced, so "01" or " 1" pass through unchanged.
		if (number.equals("0")) {
			return "Null";
		} else if (number.equals("1")) {
			return "Ein";
		}
		
		return number;
	}
	
	
	/**
	 * Generiert eine deutschsprachige Singular- bzw. Pluralbezeichnung
	 * auf Basis einer Zahl.
	 * 
	 * So wird aus <b>5</b> und <b>Tage</b> bzw. <b>Tag</b> die String
	 * Ausgabe <b>Tage</b>, aus <b>1</b> und <b>Stunden</b> bzw. <b>Stunde</b>
	 * die String-Ausgabe <b>Stunde</b> usw.
	 * 
	 * @param number
	 * 		Zahl in Form eines Integers: Ist sie gleich 1, so wird der
	 * 		Singular, ansonsten der Plural genommen. Es muss also
	 * 		<b>-1, 0, 2, 3, 4, 5</b> und so weiter korrekt auf den
	 * 		<b>Plural</b> verweisen
	 * @param plural
	 * 		Deutscher String, der Plural
	 * @param singular
	 * 		Deutscher String, der Singular
	 * @return
	 * 		Entweder der Plural- oder Singular-String je nach
	 * 		Anzahl (erster Parameter)
	 */
	public static String germanPlural(int number, String plural, String singular) {
		// Only exactly 1 takes the singular. 0, -1 and every other value take the plural.
		if (number == 1) {
			return singular;
		}
		
		return plural;
	}
}
