/*
 * The view side of a card: the component shown in the CardLayout, plus a hook that receives the
 * previous result.
 */
package de.lormetia.swing.ui.layout.card;

import java.awt.Component;

/**
 * Die Oberfläche einer Karte.
 */
public interface CardGui {

	Component getPanel();

	/**
	 * Wird aufgerufen, wenn die Karte angezeigt wird, mit dem Ergebnis der vorigen Karte (bei der
	 * ersten Karte null).
	 */
	void showPreviousResult(CardResult previousResult);
}
