/*
 * Checks how tab bars keep titles unique: the plain bar appends underscores, the growing bar
 * counts up the number at the end and keeps a + tab last, and an editor tab takes the file name as
 * title.
 */
package de.lormetia.swing.ui.tabs.bars.generic;

import de.lormetia.basics.io.Charset;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.tabs.bars.editors.TabBarWithEditors;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TabBarTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void titlesAreUniqueKeys() {
		TabBar<JLabel> bar = new TabBar<>();
		bar.addTab("a", new JLabel());
		// The second title is a_, since the next free one after it is a__.
		bar.addTab(bar.generateNotUsedTitle("a"), new JLabel());
		Assert.assertEquals("a__", bar.generateNotUsedTitle("a"));
		try {
			bar.addTab("a", new JLabel());
			Assert.fail();
		}
		catch (IllegalArgumentException exception) {
			// The refused addTab leaves the tab count at two.
			Assert.assertEquals(2, bar.getTabElementsList().size());
		}
		bar.removeTab("a");
		// Once a is removed, its title is free again.
		Assert.assertEquals("a", bar.generateNotUsedTitle("a"));
	}

	@Test
	public void growingBarNumbersNewTabsAndKeepsThePlusTabLast() {
		// The callback fails the test, so none of these steps may call it.
		GrowingTabBar<JLabel> bar = new GrowingTabBar<>(() -> Assert.fail());
		bar.addTab("new 3", new JLabel());
		bar.addTab(bar.generateNotUsedTitle("new 3"), new JLabel());
		Assert.assertEquals("new 5", bar.generateNotUsedTitle("new 3"));
		// b_ is unused, so it comes back unchanged.
		Assert.assertEquals("b_", bar.generateNotUsedTitle("b_"));
		JTabbedPane tabs = (JTabbedPane) bar.getComponent();
		Assert.assertEquals(3, tabs.getTabCount());
		Assert.assertEquals("+", tabs.getTitleAt(2));
		Assert.assertEquals("new 3", bar.getSelectedTabElements().getTitle());
		tabs.setSelectedIndex(2);
		// Selecting the + tab yields no tab elements.
		Assert.assertNull(bar.getSelectedTabElements());
		bar.select("new 4");
		Assert.assertEquals("new 4", bar.getSelectedTabElements().getTitle());
	}

	@Test
	public void editorTabIsTitledWithTheBareFileName() throws Exception {
		File file = folder.newFile("Beispiel.java");
		String[] title = new String[1];
		// Builds the editor and opens the file on the event thread; the array carries the title
		// out of the lambda.
		SwingUtilities.invokeAndWait(() -> {
			HighlightingEditor editor = new HighlightingEditor();
			editor.openFile(file.getPath(), Charset.UTF_8);
			title[0] = new TabBarWithEditors().addTab(editor).getTitle();
		});
		Assert.assertEquals("Beispiel.java", title[0]);
	}

}
