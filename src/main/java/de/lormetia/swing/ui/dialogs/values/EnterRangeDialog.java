/*
 * Preloads both fields with the given bounds as decimal text. On apply, the input is accepted only
 * if checkRange returns an empty string; otherwise that message goes to applyFailure.
 */
package de.lormetia.swing.ui.dialogs.values;

import java.awt.Image;
import java.awt.Point;

/**
 * Modaler Dialog zur Eingabe eines Bereichs ganzer Zahlen von - bis. Die übergebenen Werte sind
 * die Vorbelegung der beiden Felder.
 */
public class EnterRangeDialog extends EnterTwoValuesDialog {

	public EnterRangeDialog(Point parentLocation, Image programImage, String dialogTitle,
			int from, int to) {
		super(parentLocation, programImage, dialogTitle, "Untere Grenze des Bereichs:",
				Integer.toString(from), "Obere Grenze des Bereichs:", Integer.toString(to));
	}

	@Override
	protected void apply() {
		// An empty result means both values are acceptable; any other string is the text passed to
		// applyFailure.
		String failure = checkRange(getFirstValue(), getSecondValue());
		if (failure.isEmpty())
			applyOk();
		else
			applyFailure(failure);
	}

	/**
	 * Gibt einen leeren String zurück, wenn beide Werte ganze Zahlen sind und die untere Grenze
	 * nicht größer als die obere ist, sonst die Fehlermeldung.
	 */
	static String checkRange(String fromValue, String toValue) {
		int from;
		int to;
		try {
			from = Integer.parseInt(fromValue);
			// Both values are parsed in one try block, so a bad lower bound skips the second
			// parse, yet the message still names both. Surrounding spaces also make the parse
			// fail.
			to = Integer.parseInt(toValue);
		}
		catch (NumberFormatException exception) {
			return "Die Grenzen '" + fromValue + "' und '" + toValue + "' müssen ganze Zahlen sein.";
		}
		// Equal bounds pass: "3" and "3" give an empty string, while "5" and "3" give the ordering
		// message.
		if (from > to)
			return "Die untere Grenze " + from + " ist größer als die obere Grenze " + to + ".";
		return "";
	}
}
