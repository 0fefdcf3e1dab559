package de.lormetia.swing.ui.elements.search;

/**
 * Reagiert auf die Schaltflächen des SearchPanel.
 */
public interface SearchReaktor {

	/** Sucht den Begriff vom Anfang an. */
	void search(String searchText);

	/** Sucht den letzten Begriff weiter. */
	void searchAgain();

}
