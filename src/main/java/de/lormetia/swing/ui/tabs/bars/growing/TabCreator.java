/*
 * Callback that GrowingTabbedPane runs when "+" is pressed, before it selects the tab just left of
 * "+".
 */
package de.lormetia.swing.ui.tabs.bars.growing;

/**
 * Erzeugt einen neuen Tab, wenn der Benutzer den Plus-Tabulator anklickt.
 */
public interface TabCreator {

	void createNewTab();

}
