/*
 * Opens a window with a tab bar of three Java source files, each shown in a HighlightingViewer
 * tab. The constructor schedules window creation on the Swing event thread. createAndShowGUI wraps
 * the component from createTabBar in the frame, and createTabBar adds all tabs before it focuses
 * the selected editor. Each addTab call sets the font and Java highlighting and loads the file as
 * UTF-8. It then adds the viewer to the shared tabBar and registers the tab's Tabulator as the
 * change-state displayer.
 */
package de.lormetia.swing.ui.start.tabbars;

import de.lormetia.basics.io.Charset;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.highlightingeditor.HighlightingViewer;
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

public class TabBarWithJavaViewerTest {

	/**
	 * Shared by createTabBar and every addTab call; its component is the frame's only content.
	 */
	private TabBarWithEditors tabBar = new TabBarWithEditors();

	public TabBarWithJavaViewerTest() {
		// Deferred with invokeLater so the frame and tabs are built on the event dispatch thread.
		SwingUtilities.invokeLater(() -> createAndShowGUI());
	}

	private void createAndShowGUI() {
		JFrame frame = new JFrame("TabBarWithEditorTabs Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Zero rows and one column give a single stretching column, so the tab bar fills the
		// frame.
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
		// Runs only after all three tabs exist, so focus lands on the editor that ends up
		// selected.
		tabBar.focusSelectedEditor();
		return tabBar.getComponent();
	}

	private void addTab(String filename) {
		// HighlightingViewer is used through the HighlightingEditor type, so the same setup calls
		// and tabBar.addTab(editor) apply unchanged.
		HighlightingEditor editor = new HighlightingViewer();
		editor.useMonospaceFont();
		editor.setFontSize(20);
		editor.useSyntaxHighlighting(generateSyntaxHighlighting());
		editor.openFile(filename, Charset.UTF_8);
		TabElementsWithEditor tabElements = tabBar.addTab(editor);
		Tabulator tabulator = tabElements.getTabulator();
		// Lets the viewer push name changes and changed or unchanged states to its tab header.
		editor.addChangeStateDisplayer(tabulator);
	}

	private SyntaxHighlighting generateSyntaxHighlighting() {
		HighlightingFactory factory = new HighlightingFactory();
		// Highlighting is fetched by the key "JAVA", once per tab.
		return factory.create("JAVA");
	}

	public static void main(String[] args) {
		new TabBarWithJavaViewerTest();
	}
}
