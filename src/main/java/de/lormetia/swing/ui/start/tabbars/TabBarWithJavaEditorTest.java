/*
 * Opens a window with a tab bar of three Java source files, each in its own syntax-highlighting
 * editor tab. The constructor schedules window creation on the Swing event thread.
 * createAndShowGUI builds the frame around the component that createTabBar returns, and
 * createTabBar adds all tabs before it focuses the selected editor. Each addTab call sets up an
 * editor (monospace, size 20, Java highlighting) and loads the file as UTF-8. It then adds the
 * editor to the shared tabBar and registers the new tab's Tabulator with the editor.
 */
package de.lormetia.swing.ui.start.tabbars;

import de.lormetia.basics.io.Charset;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;
import de.lormetia.swing.ui.highlightingeditor.syntax.highlighting.HighlightingFactory;
import de.lormetia.swing.ui.tabs.Tabulator;
import de.lormetia.swing.ui.tabs.bars.editors.TabBarWithEditors;
import de.lormetia.swing.ui.tabs.elements.TabElementsWithEditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class TabBarWithJavaEditorTest {

	/**
	 * The one tab bar shared by createTabBar and every addTab call; its component is what the
	 * frame shows.
	 */
	private TabBarWithEditors tabBar = new TabBarWithEditors();

	public TabBarWithJavaEditorTest() {
		// Deferred with invokeLater so every Swing component is built on the event dispatch
		// thread; main returns as soon as the work is scheduled.
		SwingUtilities.invokeLater(() -> createAndShowGUI());
	}

	private void createAndShowGUI() {
		JFrame frame = new JFrame("TabBarWithEditorTabs Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Zero rows and one column stack added components vertically at full width; only the tab
		// bar is added, so it fills the frame.
		frame.setLayout(new GridLayout(0, 1));
		frame.add(createTabBar());
		frame.setPreferredSize(new Dimension(800, 600));
		frame.pack();
		frame.setVisible(true);
	}

	private Component createTabBar() {
		addTab("c:/temp/swing_test/HighlightingEditor.java");
		addTab("c:/temp/swing_test/ButtonBar.java");
		addTab("c:/temp/swing_test/EditorForButtonBar.java");
		// Called after all three tabs exist, so focus goes to whichever editor is selected once
		// the bar is complete.
		tabBar.focusSelectedEditor();
		return tabBar.getComponent();
	}

	private void addTab(String filename) {
		HighlightingEditor editor = new HighlightingEditor();
		editor.useMonospaceFont();
		editor.setFontSize(20);
		editor.useSyntaxHighlighting(generateSyntaxHighlighting());
		editor.openFile(filename, Charset.UTF_8);
		TabElementsWithEditor tabElements = tabBar.addTab(editor);
		Tabulator tabulator = tabElements.getTabulator();
		// Tabulator implements ChangeStateDisplayer, so the editor can report its changed state to
		// this tab header, which renames itself or turns the name red.
		editor.addChangeStateDisplayer(tabulator);
	}

	private SyntaxHighlighting generateSyntaxHighlighting() {
		HighlightingFactory factory = new HighlightingFactory();
		// Looks the highlighting up by the key "JAVA"; runs once per tab.
		return factory.create("JAVA");
	}

	public static void main(String[] args) {
		new TabBarWithJavaEditorTest();
	}
}
