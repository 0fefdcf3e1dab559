/*
 * Receives the identifier that a CloseTabButton was built with when that button is pressed.
 */
package de.lormetia.swing.ui.tabs.close;

/**
 * Reagiert auf das Drücken des Schließen-Knopfes eines Tabulators.
 */
public interface CloseButtonReaktor {

	void closeButtonPressed(String tabUserOrGroupIdentifier);

}
