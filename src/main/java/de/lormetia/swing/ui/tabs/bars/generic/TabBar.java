/*
 * Keeps a JTabbedPane and a list of TabElements in step. addTab appends to the list, adds the
 * component to the pane and puts the Tabulator in as the tab header; removeTab drops both by
 * title. Titles work as unique keys: adding a duplicate throws, lookups of an absent title throw,
 * and generateNotUsedTitle appends underscores until it finds a free one. getSelectedTabElements
 * maps the pane's selected index straight into the list, so list order must match pane order.
 */
package de.lormetia.swing.ui.tabs.bars.generic;

import de.lormetia.swing.ui.tabs.Tabulator;
import de.lormetia.swing.ui.tabs.close.CloseButtonReaktor;
import de.lormetia.swing.ui.tabs.elements.TabElements;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * Eine Tab-Leiste, in der man beliebig viele Tabs hinzufügen kann und auch
 * wieder entfernt.
 */
public class TabBar<T extends Component> {

	/**
	 * Decides whether new tabulators get a close button, together with a reaktor that removes the
	 * tab.
	 */
	private final boolean showCloseButton;
	/**
	 * Protected so that subclasses can pass in their own pane and query its selection.
	 */
	protected final JTabbedPane tabs;
	/**
	 * Its order must match the pane's tab order, because the selected index is used directly as a
	 * list index.
	 */
	private final List<TabElements<T>> tabElementsList;

	public TabBar() {
		// Close buttons are shown by default.
		this(true);
	}

	protected TabBar(JTabbedPane tabs) {
		this(true, tabs);
	}

	public TabBar(boolean showCloseButton) {
		this(showCloseButton, createTabs());
	}

	protected TabBar(boolean showCloseButton, JTabbedPane tabs) {
		this.showCloseButton = showCloseButton;
		this.tabs = tabs;
		tabElementsList = new ArrayList<TabElements<T>>();
	}

	private static JTabbedPane createTabs() {
		return new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
	}

	public TabElements<T> addTab(String title, T tabContents) {
		TabElements<T> tabElements = createNewTabElements(title, tabContents);
		addTab(tabElements);
		return tabElements;
	}

	private TabElements<T> createNewTabElements(String title, T tabContents) {
		Tabulator tabulator = createTabulator(title);
		return new TabElements<T>(title, tabulator, tabContents);
	}

	private Tabulator createTabulator(String title) {
		String identifier = "Title: " + title;
		if (showCloseButton) {
			return new Tabulator(identifier, title, createCloseReaktor(title), showCloseButton);
		}
		return new Tabulator(identifier, title, showCloseButton);
	}

	private CloseButtonReaktor createCloseReaktor(String title) {
		return new CloseButtonReaktor() {
			@Override
			public void closeButtonPressed(String tabUserOrGroupIdentifier) {
				TabBar.this.removeTab(title);
			}
		};
	}

	public void addTab(TabElements<T> tabElements) {
		// The check runs before anything changes, so a duplicate title leaves both the list and
		// the pane untouched.
		checkForAlreadyUsedTitles(tabElements.getTitle());
		tabElementsList.add(tabElements);
		populateOneTab(tabElements);
	}

	private void checkForAlreadyUsedTitles(String title) {
		if (isTitleAlreadyInUse(title)) {
			throw new IllegalArgumentException("Der Titel '" + title + "' wird bereites verwendet!");
		}
	}

	public boolean isTitleAlreadyInUse(String title) {
		for (TabElements<T> tabElements : tabElementsList) {
			String tabTitle = tabElements.getTitle();
			if (title.equals(tabTitle)) {
				return true;
			}
		}
		return false;
	}

	private void populateOneTab(TabElements<T> tabElements) {
		String title = tabElements.getTitle();
		tabs.add(title, tabElements.getShownComponent());
		// The index is looked up by title rather than taken as the last position; indexOfTab
		// returns the first tab with that title, which is correct only because titles are unique.
		int panelIndex = tabs.indexOfTab(title);
		Tabulator tabulator = tabElements.getTabulator();
		tabs.setTabComponentAt(panelIndex, tabulator);
	}

	public void removeTab(String title) {
		for (TabElements<T> tabElements : tabElementsList) {
			String tabTitle = tabElements.getTitle();
			if (title.equals(tabTitle)) {
				// Returning straight after the removal ends the loop before the list is iterated
				// again, which would otherwise throw ConcurrentModificationException. An unknown
				// title does nothing.
				tabElementsList.remove(tabElements);
				tabs.remove(tabElements.getShownComponent());
				return;
			}
		}
	}

	public Component getComponent() {
		return tabs;
	}

	public void validate() {
		tabs.validate();
	}

	public List<TabElements<T>> getTabElementsList() {
		// Returns the live list, so changes made by a caller put it out of step with the pane.
		return tabElementsList;
	}

	private TabElements<T> getTabElementsListByTitle(String title) {
		for (TabElements<T> tabElements : tabElementsList) {
			String tabTitle = tabElements.getTitle();
			if (title.equals(tabTitle)) {
				return tabElements;
			}
		}
		throw new IllegalArgumentException("Zum Titel '" + title + "' wurden keine Tabulator-Elemente gefunden!");
	}

	public Tabulator getTabulatorByTitle(String title) {
		TabElements<T> tabElements = getTabElementsListByTitle(title);
		return tabElements.getTabulator();
	}

	public void addChangeListener(ChangeListener listener) {
		tabs.addChangeListener(listener);
	}

	public TabElements<T> getSelectedTabElements() {
		int index = tabs.getSelectedIndex();
		if (-1 != index) {
			return tabElementsList.get(index);
		}
		return null;
	}

	public void select(TabElements<Component> tabElement) {
		// If the component is not in the pane, JTabbedPane throws IllegalArgumentException.
		tabs.setSelectedComponent(tabElement.getShownComponent());
	}

	public void select(String title) {
		TabElements<T> tabElement = getTabElementsListByTitle(title);
		tabs.setSelectedComponent(tabElement.getShownComponent());
	}

	public String generateNotUsedTitle(String title) {
		String notUsedTitle = title;
		while (isTitleAlreadyInUse(notUsedTitle)) {
			// Example: with "a" and "a_" in use, "a" becomes "a_" and then "a__", which is
			// returned.
			notUsedTitle = notUsedTitle + "_";
		}
		return notUsedTitle;
	}
}
