/*
 * Supplies the java.util.Date.toString() form; weekday, clock time and zone are matched but
 * ignored, and the month abbreviation is looked up as a word.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt die Form von java.util.Date.toString(), etwa "Wed Jan 18 12:01:50 CET 2012".
 */
public class DateParseMethodUnix extends DateParseMethod {
	public DateParseMethodUnix(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "\\p{L}{3} (?<month>\\p{L}{3}) (?<day>\\d{1,2}) \\d{2}:\\d{2}:\\d{2} \\S+ (?<year>\\d{4})";
	}
}
