/*
 * Ends the chain with a null result. As the last card, Cards restarts afterwards and resets the
 * carried result to null anyway.
 */
package de.lormetia.swing.ui.start.card.c.output;

import de.lormetia.swing.ui.layout.card.CardGui;
import de.lormetia.swing.ui.layout.card.CardLogic;
import de.lormetia.swing.ui.layout.card.CardResult;

/**
 * Die Ausgabekarte ist die letzte Karte und erzeugt kein Ergebnis mehr.
 */
public class OutputCardLogic implements CardLogic {

	@Override
	public CardResult createResult(CardResult previousResult, CardGui gui) {
		return null;
	}
}
