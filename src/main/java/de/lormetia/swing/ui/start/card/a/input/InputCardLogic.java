/*
 * Parses the input card's trimmed text as an int and turns a parse failure into the
 * IllegalArgumentException whose message Cards shows.
 */
package de.lormetia.swing.ui.start.card.a.input;

import de.lormetia.swing.ui.layout.card.CardGui;
import de.lormetia.swing.ui.layout.card.CardLogic;
import de.lormetia.swing.ui.layout.card.CardResult;

/**
 * Macht aus dem Text der Eingabekarte die eingegebene Zahl.
 */
public class InputCardLogic implements CardLogic {

	@Override
	public CardResult createResult(CardResult previousResult, CardGui gui) {
		// Works only when the view is an InputCardGui.
		String text = ((InputCardGui) gui).getEnteredText();
		try {
			// "12" gives 12, while "", "1.5" or a value beyond the int range throw and keep the
			// card open.
			return new InputCardResult(Integer.parseInt(text));
		}
		catch (NumberFormatException exception) {
			throw new IllegalArgumentException("'" + text + "' ist keine ganze Zahl.");
		}
	}
}
