/*
 * Tries every known date form on one text in a fixed order and returns the first date found,
 * throwing when none fits.
 */
package de.lormetia.basics.datetime.date.parse;

import de.lormetia.basics.datetime.date.ImmutualDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Zerlegt einen Datums-String, indem nacheinander alle bekannten Methoden versucht werden. Die
 * erste passende liefert das Datum.
 */
public class DateParser {
	private final String text;
	
	public DateParser(String text) {
		this.text = text;
	}
	
	
	/**
	 * Builds new method objects on every parse() call, because each one keeps its own result; the
	 * order of this list is the order of the attempts.
	 */
	private List<DateParseMethod> createMethods() {
		List<DateParseMethod> methods = new ArrayList<>();
		methods.add(new DateParseMethodNormal(text));
		methods.add(new DateParseMethodNormalShortYear(text));
		methods.add(new DateParseMethodYYYMMDD(text));
		methods.add(new DateParseMethodSlashes(text));
		methods.add(new DateParseMethodUnix(text));
		methods.add(new DateParseMethodMonthWordsBlanks(text));
		methods.add(new DateParseMethodMonthWordsBlanksShortYear(text));
		methods.add(new DateParseMethodMonthWordsHyphens(text));
		methods.add(new DateParseMethodMonthWordsHyphensShortYear(text));
		return methods;
	}
	
	
	/**
	 * @throws IllegalArgumentException Wenn keine Methode den Text zerlegen kann.
	 */
	public ImmutualDate parse() {
		for (DateParseMethod method : createMethods()) {
			method.parse();
			if (method.isSuccessfull()) {
				return method.getParsedDate();
			}
		}
		// Reached only after all nine forms failed, for example for "31/12/2024" or for an unknown
		// month word such as "1. Foo 2024".
		throw new IllegalArgumentException("Das Datum '" + text + "' hat keine bekannte Form.");
	}
}
