/*
 * Extends the tab bar with a GrowingTabbedPane built from a TabCreator, and treats the pane's last
 * tab as the plus tab that adds new tabs. Titles shaped like "new N" get the next free number,
 * while other titles fall back to the base class's underscore scheme. While the last tab is
 * selected, no tab elements are reported as selected.
 */
package de.lormetia.swing.ui.tabs.bars.generic;

import de.lormetia.basics.text.NumberString;
import de.lormetia.swing.ui.tabs.bars.growing.GrowingTabbedPane;
import de.lormetia.swing.ui.tabs.bars.growing.TabCreator;
import de.lormetia.swing.ui.tabs.elements.TabElements;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * Eine Tab-Leiste, die über einen Plus-Tabulator am Ende um neue Tabs
 * erweitert werden kann.
 */
public class GrowingTabBar<T extends Component> extends TabBar<T> {

	public GrowingTabBar(TabCreator tabCreator) {
		super(createTabs(tabCreator));
	}

	public GrowingTabBar(boolean showCloseButton, TabCreator tabCreator) {
		super(showCloseButton, createTabs(tabCreator));
	}

	private static JTabbedPane createTabs(TabCreator tabCreator) {
		return new GrowingTabbedPane(tabCreator, JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
	}

	@Override
	public String generateNotUsedTitle(String title) {
		// matches needs the whole title to fit, so the title must be "new", one space, then only
		// digits, for example "new 12".
		if (title.matches("new \\d+")) {
			return generateNotUsedTitleForNewTabs(title);
		}
		return super.generateNotUsedTitle(title);
	}

	private String generateNotUsedTitleForNewTabs(String title) {
		// The first four characters are "new " and the rest are the digits. Example: with "new 3"
		// and "new 4" in use, "new 3" tries 3, then 4, and returns "new 5".
		String front = title.substring(0, 4);
		String numberString = title.substring(4);
		int number = NumberString.parseIntIgnore(numberString, 0);
		String notUsedTitle = front + Integer.toString(number);
		while (isTitleAlreadyInUse(notUsedTitle)) {
			notUsedTitle = front + Integer.toString(++number);
		}
		return notUsedTitle;
	}

	@Override
	public TabElements<T> getSelectedTabElements() {
		if (isPlusButtonTabulatorSelected()) {
			return null;
		}
		return super.getSelectedTabElements();
	}

	private boolean isPlusButtonTabulatorSelected() {
		// When nothing is selected the index is -1.
		int index = tabs.getSelectedIndex();
		return isIndexOfPlusButtonTabulator(index);
	}

	/** Der Plus-Tabulator ist immer der letzte Tab. */
	private boolean isIndexOfPlusButtonTabulator(int index) {
		// In an empty pane the tab count minus one is also -1, so "no selection" counts as the
		// plus tab here as well.
		if (index == tabs.getTabCount() - 1) {
			return true;
		}
		return false;
	}

}
