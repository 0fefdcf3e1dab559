/*
 * Static checks that throw when an assumption fails: argument checks throw
 * IllegalArgumentException, and state checks throw IllegalStateException with the caller's
 * description followed by ERROR_END. The two-text isEqual therefore ends its description with
 * "Dies", so the full message reads as one sentence.
 */
package de.lormetia.basics.debug;

import java.util.Objects;

/**
 * Diese Klasse enthält statische Methoden, die Annahmen im Programm prüfen. Trifft eine Annahme
 * nicht zu, wird eine Ausnahme geworfen, sonst geschieht nichts.
 */
public class Assure {

	/** Das Ende, das an die Beschreibungen der Aufrufer angehängt wird. */
	private static final String ERROR_END = " ist ein Fehler!";

	/** Statische Klasse, daher kein Konstruktor. */
	private Assure() {
	}

	/** Stellt sicher, dass der Text weder null noch leer ist. */
	public static void notEmpty(String text) {
		// Null is tested first, so isEmpty() is never called on null; a text of only blanks
		// passes.
		if (null == text || text.isEmpty()) {
			throw new IllegalArgumentException("Der Text darf nicht leer sein!");
		}
	}

	/** Stellt sicher, dass der Wert mindestens so groß wie das Minimum ist. */
	public static void isAtLeast(int value, int minimum) {
		// The minimum itself is accepted; only smaller values throw.
		if (value < minimum) {
			throw new IllegalArgumentException("Der Wert " + value + " ist kleiner als das Minimum "
					+ minimum + "!");
		}
	}

	/** Stellt sicher, dass die Aussage wahr ist. */
	public static void isTrue(String description, boolean value) {
		if (!value) {
			throw new IllegalStateException(description + ERROR_END);
		}
	}

	/** Stellt sicher, dass die Aussage falsch ist. */
	public static void isFalse(String description, boolean value) {
		isTrue(description, !value);
	}

	/** Stellt sicher, dass beide Objekte gleich sind. */
	public static void isEqual(String description, Object expected, Object actual) {
		// Either argument may be null; two nulls count as equal.
		if (!Objects.equals(expected, actual)) {
			throw new IllegalStateException(description + ERROR_END);
		}
	}

	/** Stellt sicher, dass beide Texte gleich sind. */
	public static void isEqual(String expected, String actual) {
		// The message holds both texts, so it is built only when they differ.
		if (!Objects.equals(expected, actual))
			isEqual("Der erwartete Text '" + expected + "' ist nicht gleich dem tatsächlichen Text '"
					+ actual + "'. Dies", expected, actual);
	}

}
