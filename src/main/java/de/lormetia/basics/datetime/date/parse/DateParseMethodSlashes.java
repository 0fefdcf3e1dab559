/*
 * Supplies the year-first slash form; the named groups let DateParseMethod read the parts whatever
 * their order in the text.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt "2013/8/2" und "2013/08/02" (YYYY/M/D).
 */
public class DateParseMethodSlashes extends DateParseMethod {
	public DateParseMethodSlashes(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "(?<year>\\d{4})/(?<month>\\d{1,2})/(?<day>\\d{1,2})";
	}
}
