/*
 * Supplies the form with a dotted day, a month word and a four-digit year; DateParseMethod turns
 * the word into a number.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt "1. Feb. 2012" und "01. Februar 2012": Monatswort oder dessen Abkürzung, mit oder ohne
 * Punkt, vierstelliges Jahr.
 */
public class DateParseMethodMonthWordsBlanks extends DateParseMethod {
	public DateParseMethodMonthWordsBlanks(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "(?<day>\\d{1,2})\\.\\s+(?<month>\\p{L}+)\\.?\\s+(?<year>\\d{4})";
	}
}
