/*
 * Same form as the blanks pattern but with exactly two year digits, which DateParseMethod turns
 * into 20yy, so "12" becomes 2012.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt "1. Feb. 12" und "01. Februar 12" wie DateParseMethodMonthWordsBlanks, aber mit
 * zweistelligem Jahr (20yy).
 */
public class DateParseMethodMonthWordsBlanksShortYear extends DateParseMethod {
	public DateParseMethodMonthWordsBlanksShortYear(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "(?<day>\\d{1,2})\\.\\s+(?<month>\\p{L}+)\\.?\\s+(?<year>\\d{2})";
	}
}
