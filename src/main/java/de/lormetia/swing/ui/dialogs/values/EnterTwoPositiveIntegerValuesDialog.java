/*
 * Accepts two text values only when both are positive integers. The first value is checked before
 * the second, so only the first failing value's message is reported.
 */
package de.lormetia.swing.ui.dialogs.values;

import de.lormetia.basics.text.NumberString;

import java.awt.Image;
import java.awt.Point;

/**
 * Modaler Dialog zur Eingabe zweier positiver ganzer Zahlen.
 */
public class EnterTwoPositiveIntegerValuesDialog extends EnterTwoValuesDialog {

	public EnterTwoPositiveIntegerValuesDialog(Point parentLocation, Image programImage,
			String dialogTitle, String firstQuestion, String firstPresetting,
			String secondQuestion, String secondPresetting) {
		super(parentLocation, programImage, dialogTitle, firstQuestion, firstPresetting,
				secondQuestion, secondPresetting);
	}

	@Override
	protected void apply() {
		String failure = checkValues(getFirstValue(), getSecondValue());
		if (failure.isEmpty())
			applyOk();
		else
			applyFailure(failure);
	}

	/**
	 * Gibt einen leeren String zurück, wenn beide Werte positive ganze Zahlen sind, sonst die
	 * Fehlermeldung.
	 */
	static String checkValues(String firstValue, String secondValue) {
		// The fallback 0 is itself below the limit, so any input for which parseIntIgnore yields 0
		// is rejected. Example: "0" and "-4" fail, "7" passes.
		if (NumberString.parseIntIgnore(firstValue, 0) <= 0)
			return "Der erste Wert '" + firstValue + "' ist keine positive ganze Zahl.";
		if (NumberString.parseIntIgnore(secondValue, 0) <= 0)
			return "Der zweite Wert '" + secondValue + "' ist keine positive ganze Zahl.";
		return "";
	}
}
