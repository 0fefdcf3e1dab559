/*
 * Wraps a generic tab bar so that each tab holds a highlighting editor, titled from the editor's
 * filename. A subclass must call setTabBar, and set the close-button flag, before adding tabs. It
 * may then call createAndAddChangeListener so that every selection change moves keyboard focus to
 * the selected tab's editor. Close buttons and removeTab both drop a tab by its title. cancelTimer
 * and select walk the bar's list and treat every entry as carrying an editor.
 */
package de.lormetia.swing.ui.tabs.bars.editors;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.tabs.Tabulator;
import de.lormetia.swing.ui.tabs.bars.generic.TabBar;
import de.lormetia.swing.ui.tabs.close.CloseButtonReaktor;
import de.lormetia.swing.ui.tabs.elements.TabElements;
import de.lormetia.swing.ui.tabs.elements.TabElementsWithEditor;

import java.awt.Component;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class TabBarWithEditorsBase {

	/**
	 * Read only when a tab is created, so changing it later affects only tabs added afterwards.
	 */
	private boolean showCloseButton;
	private TabBar<Component> tabBar;

	protected void setShowCloseButton(boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
	}

	protected boolean isShowCloseButton() {
		return showCloseButton;
	}

	protected TabBar<Component> getTabBar() {
		return tabBar;
	}

	protected void setTabBar(TabBar<Component> tabBar) {
		this.tabBar = tabBar;
	}

	/**
	 * Must run after setTabBar; until then the field is null and this throws NullPointerException.
	 */
	protected void createAndAddChangeListener() {
		tabBar.addChangeListener(createChangeListener());
	}

	private ChangeListener createChangeListener() {
		return new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent changeEvent) {
				reactOnTabChange();
			}
		};
	}

	private void reactOnTabChange() {
		TabElements<Component> tabElements = tabBar.getSelectedTabElements();
		// The bar returns null when nothing is selected, or when a growing bar's last tab is
		// selected; entries without an editor are skipped as well.
		if (tabElements != null && tabElements instanceof TabElementsWithEditor) {
			TabElementsWithEditor tabElementsPlus = (TabElementsWithEditor) tabElements;
			HighlightingEditor editor = tabElementsPlus.getEditor();
			// invokeLater queues the focus request behind the event being handled, so it runs
			// after the selection change has been processed.
			SwingUtilities.invokeLater(() -> editor.requestFocusInWindow());
		}
	}

	public TabElementsWithEditor addTab(HighlightingEditor editor) {
		TabElementsWithEditor tabElements = createNewTabElements(editor);
		tabBar.addTab(tabElements);
		return tabElements;
	}

	private TabElementsWithEditor createNewTabElements(HighlightingEditor editor) {
		String filename = editor.getFilename();
		// The title doubles as the tab's key, so two editors whose filenames give the same bare
		// name make the bar's addTab throw IllegalArgumentException.
		String title = FileHelper.getBareName(filename);
		Tabulator tabulator = createTabulator(title);
		return new TabElementsWithEditor(title, tabulator, editor);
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
				// Removes by the title captured when the tab was created and ignores the
				// identifier the button passes in.
				TabBarWithEditorsBase.this.removeTab(title);
			}
		};
	}

	public void removeTab(String title) {
		tabBar.removeTab(title);
	}

	public Component getComponent() {
		return tabBar.getComponent();
	}

	public void validate() {
		tabBar.validate();
	}

	public void cancelTimer() {
		for (TabElements<Component> tabElementWC : tabBar.getTabElementsList()) {
			// Every tab in the bar must be a TabElementsWithEditor, or this cast throws
			// ClassCastException.
			TabElementsWithEditor tabElement = (TabElementsWithEditor) tabElementWC;
			HighlightingEditor editor = tabElement.getEditor();
			editor.cancelTimer();
		}
	}

	public void focusSelectedEditor() {
		reactOnTabChange();
	}

	public void select(HighlightingEditor editor) {
		for (TabElements<Component> tabElementWC : tabBar.getTabElementsList()) {
			TabElementsWithEditor tabElement = (TabElementsWithEditor) tabElementWC;
			// There is no break, so every matching tab is selected in turn and the last match
			// stays selected.
			if (editor.equals(tabElement.getEditor())) {
				tabBar.select(tabElementWC);
			}
		}
	}

}
