/*
 * Turns the input card's number into the odd flag that the output card reads. Its own view is
 * never read.
 */
package de.lormetia.swing.ui.start.card.b.work;

import de.lormetia.swing.ui.layout.card.CardGui;
import de.lormetia.swing.ui.layout.card.CardLogic;
import de.lormetia.swing.ui.layout.card.CardResult;
import de.lormetia.swing.ui.start.card.a.input.InputCardResult;

/**
 * Prüft, ob die eingegebene Zahl ungerade ist.
 */
public class WorkCardLogic implements CardLogic {

	@Override
	public CardResult createResult(CardResult previousResult, CardGui gui) {
		int value = ((InputCardResult) previousResult).getEnteredValue();
		// For negative odd numbers the remainder is -1, so testing != 0 rather than == 1 still
		// classes -3 as odd, while 4 gives 0 and counts as even.
		return new WorkCardResult(value % 2 != 0);
	}
}
