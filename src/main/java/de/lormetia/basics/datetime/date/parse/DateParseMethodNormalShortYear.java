/*
 * Numeric dotted form with a two-digit year; DateParseMethod adds 2000, so "1.2.18" yields 1
 * February 2018.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt "1.2.18" und "01. 02. 18" wie DateParseMethodNormal, aber mit zweistelligem Jahr (20yy).
 */
public class DateParseMethodNormalShortYear extends DateParseMethod {
	public DateParseMethodNormalShortYear(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "(?<day>\\d{1,2})\\.\\s*(?<month>\\d{1,2})\\.\\s*(?<year>\\d{2})";
	}
}
