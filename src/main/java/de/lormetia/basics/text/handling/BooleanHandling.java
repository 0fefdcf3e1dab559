/*
 * Converts booleans to and from the German words "ja" and "nein".
 */
package de.lormetia.basics.text.handling;

public class BooleanHandling {
	private static final String JA = "ja";
	private static final String NEIN = "nein";

	public static String booleanToString(boolean bool) {
		return bool ? JA : NEIN;
	}

	public static boolean stringToBoolean(String booleanString) {
		// Matching is exact and case-sensitive, so "Ja" or " ja" throws IllegalArgumentException
		// instead of being read.
		if ( booleanString.equals(JA) ) {
			return true;
		} else if ( booleanString.equals(NEIN) ) {
			return false;
		} else {
			throw new IllegalArgumentException("Der Wert des Strings der einen Booleanwert darstellen soll '" + booleanString + "' ist unbekannt.");
		}
	}
}
