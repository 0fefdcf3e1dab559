/*
 * Supplies the hyphen-separated month-word form to DateParseMethod; whitespace around the hyphens
 * is not allowed, because the pattern has no room for it.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt "1-Feb-2012" und "01.-Februar.-2012": Tag, Monatswort und vierstelliges Jahr durch
 * Bindestriche getrennt, Punkte hinter Tag und Monat nach Belieben.
 */
public class DateParseMethodMonthWordsHyphens extends DateParseMethod {
	public DateParseMethodMonthWordsHyphens(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "(?<day>\\d{1,2})\\.?-(?<month>\\p{L}+)\\.?-(?<year>\\d{4})";
	}
}
