/*
 * Supplies the numeric day.month.year form; each dot is required, whitespace may only follow a
 * dot, and the year has four digits.
 */
package de.lormetia.basics.datetime.date.parse;

/**
 * Erkennt "1.2.2018" und "01. 02. 2018": Tag und Monat ein- oder zweistellig, Leerzeichen hinter
 * den Punkten, vierstelliges Jahr.
 */
public class DateParseMethodNormal extends DateParseMethod {
	public DateParseMethodNormal(String text) {
		super(text);
	}
	
	@Override
	protected String getRegex() {
		return "(?<day>\\d{1,2})\\.\\s*(?<month>\\d{1,2})\\.\\s*(?<year>\\d{4})";
	}
}
