/*
 * One attempt at reading a date in a single form: the subclass supplies the regex, and parse()
 * matches it against the trimmed text, converts the groups to numbers and builds an ImmutualDate.
 * Callers run parse(), then check isSuccessfull() before reading getParsedDate().
 */
package de.lormetia.basics.datetime.date.parse;

import de.lormetia.basics.datetime.date.ImmutualDate;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Basisklasse der Methoden, mit denen der DateParser einen Datums-String zu zerlegen versucht.
 * Jede Methode beschreibt ihre Form durch einen regulären Ausdruck mit den benannten Gruppen
 * day, month und year. Ein Monat kann als Zahl oder als Monatswort angegeben sein, ein
 * zweistelliges Jahr wird als 20yy verstanden.
 */
public abstract class DateParseMethod {
	/**
	 * Shared word-to-number table built once; each German name is stored in full and as its first
	 * three letters, and the English abbreviations use the same numbers, so "märz", "mär" and
	 * "mar" all give 3.
	 */
	private static final Map<String, Integer> MONTH_WORDS = createMonthWords();
	
	private final String text;
	private ImmutualDate parsedDate;
	
	
	public DateParseMethod(String text) {
		this.text = text;
	}
	
	
	private static Map<String, Integer> createMonthWords() {
		String[] germanMonths = { "januar", "februar", "märz", "april", "mai", "juni", "juli",
				"august", "september", "oktober", "november", "dezember" };
		// Die englischen Abkürzungen liefert java.util.Date.toString().
		String[] englishShortMonths = { "jan", "feb", "mar", "apr", "may", "jun", "jul", "aug",
				"sep", "oct", "nov", "dec" };
		Map<String, Integer> monthWords = new HashMap<>();
		for (int index = 0; index < 12; ++index) {
			monthWords.put(germanMonths[index], index + 1);
			monthWords.put(germanMonths[index].substring(0, 3), index + 1);
			monthWords.put(englishShortMonths[index], index + 1);
		}
		return monthWords;
	}
	
	
	/**
	 * Der reguläre Ausdruck der Form mit den benannten Gruppen day, month und year.
	 */
	protected abstract String getRegex();
	
	
	public void parse() {
		// Cleared first, so a failed repeat call never leaves an older date visible.
		parsedDate = null;
		// matches() needs the whole trimmed text to fit the form, not just a part of it.
		Matcher matcher = Pattern.compile(getRegex()).matcher(text.trim());
		if (!matcher.matches()) {
			return;
		}
		int month = parseMonth(matcher.group("month"));
		if (month == -1) {
			return;
		}
		int day = Integer.parseInt(matcher.group("day"));
		int year = parseYear(matcher.group("year"));
		parsedDate = new ImmutualDate(day, month, year);
	}
	
	private static int parseMonth(String month) {
		if (month.matches("\\d+")) {
			return Integer.parseInt(month);
		}
		// Words are lower-cased with German rules before the lookup; an unknown word yields -1,
		// and parse() then leaves parsedDate null instead of throwing.
		Integer monthNumber = MONTH_WORDS.get(month.toLowerCase(Locale.GERMAN));
		return monthNumber == null ? -1 : monthNumber;
	}
	
	private static int parseYear(String year) {
		int number = Integer.parseInt(year);
		// Only exactly two digits count as short: "18" becomes 2018, while "2018" stays as it is.
		if (year.length() == 2) {
			number += 2000;
		}
		return number;
	}
	
	
	public boolean isSuccessfull() {
		return parsedDate != null;
	}
	
	/** Das erkannte Datum, null vor parse() oder wenn die Form nicht passt. */
	public ImmutualDate getParsedDate() {
		return parsedDate;
	}
}
