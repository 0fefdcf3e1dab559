package de.lormetia.swing.ui.layout.card;

/**
 * Die Logik einer Karte.
 */
public interface CardLogic {

	/**
	 * Erzeugt beim Verlassen der Karte ihr Ergebnis aus dem Ergebnis der vorigen Karte (bei der
	 * ersten Karte null) und der Oberfläche der Karte. Bei einer ungültigen Eingabe wird eine
	 * IllegalArgumentException mit einer Meldung für den Benutzer geworfen.
	 */
	CardResult createResult(CardResult previousResult, CardGui gui);
}
