/*
 * Immutable card result carrying one int value, set once in the constructor and exposed through a
 * getter and toString.
 */
package de.lormetia.swing.ui.start.card.a.input;

import de.lormetia.swing.ui.layout.card.CardResult;

public class InputCardResult implements CardResult {
	private final int enteredValue;

	public InputCardResult(int enteredValue) {
		super();
		this.enteredValue = enteredValue;
	}

	public int getEnteredValue() {
		return enteredValue;
	}

	@Override
	public String toString() {
		return "InputCardResult [enteredValue=" + enteredValue + "]";
	}
}
