/*
 * Supplies the eight-digit year-month-day form; month and day need exactly two digits each, so
 * "2013822" does not match.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt "20130822" (YYYYMMDD).
 */
public class DateParseMethodYYYMMDD extends DateParseMethod {
	public DateParseMethodYYYMMDD(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "(?<year>\\d{4})(?<month>\\d{2})(?<day>\\d{2})";
	}
}
