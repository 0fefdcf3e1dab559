/*
 * Converts an int to its decimal string and back, parsing through NumberString.parseInt with a
 * German error message that quotes the input.
 */
package de.lormetia.basics.text.handling;

import de.lormetia.basics.text.NumberString;

public class IntegerHandling {
	public static String intToString(int number) {
		return Integer.toString(number);
	}
	
	public static int stringToInt(String numberString) {
		return NumberString.parseInt(numberString, "Der Wert eines Integers in einem String '" + numberString + "' lässt sich nicht parsen.");
	}
}
