/*
 * Immutable holder that ties a tab's title, its header Tabulator and the component shown in its
 * body together, so that a tab bar can find all three through the title alone.
 */
package de.lormetia.swing.ui.tabs.elements;

import de.lormetia.swing.ui.tabs.Tabulator;

import java.awt.Component;

/**
 * Eine Datenklasse zum konsistenten Vorhalten der Elemente eines Elementes in
 * einer Tab-Leisten.
 */
public class TabElements<T extends Component> {

	/**
	 * The key that TabBar uses to add, look up, select and remove tabs.
	 */
	private final String title;
	private final Tabulator tabulator;
	private final T shownComponent;

	public TabElements(String title, Tabulator tabulator, T shownComponent) {
		this.title = title;
		this.tabulator = tabulator;
		this.shownComponent = shownComponent;
	}

	public String getTitle() {
		return title;
	}

	public Tabulator getTabulator() {
		return tabulator;
	}

	public T getShownComponent() {
		return shownComponent;
	}

	@Override
	public String toString() {
		return "TabElements [title=" + title + ", tabulator=" + tabulator + ", shownComponent="
				+ shownComponent + "]";
	}
}
