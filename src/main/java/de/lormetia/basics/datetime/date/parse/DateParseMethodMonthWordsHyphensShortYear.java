/*
 * Hyphen-separated month-word form with exactly two year digits, which DateParseMethod maps to
 * 20yy, so "1-Feb-12" gives 1 February 2012.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt "1-Feb-12" und "01.-Februar.-12" wie DateParseMethodMonthWordsHyphens, aber mit
 * zweistelligem Jahr (20yy).
 */
public class DateParseMethodMonthWordsHyphensShortYear extends DateParseMethod {
	public DateParseMethodMonthWordsHyphensShortYear(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "(?<day>\\d{1,2})\\.?-(?<month>\\p{L}+)\\.?-(?<year>\\d{2})";
	}
}
