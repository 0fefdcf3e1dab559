/*
 * Sets up the shared base with close buttons and a generic TabBar, then adds the change listener
 * once both are in place.
 */
package de.lormetia.swing.ui.tabs.bars.editors;

import de.lormetia.swing.ui.tabs.bars.generic.TabBar;

import java.awt.Component;

/**
 * Eine Tab-Leiste mit einem HighlightingEditor je Tab, dessen Tabs Schließen-Knöpfe haben.
 */
public class TabBarWithEditors extends TabBarWithEditorsBase {

	public TabBarWithEditors() {
		setShowCloseButton(true);
		setTabBar(new TabBar<Component>(true));
		createAndAddChangeListener();
	}

}
