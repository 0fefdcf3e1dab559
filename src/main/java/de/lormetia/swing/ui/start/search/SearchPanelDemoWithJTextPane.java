/*
 * Search demo on an editable JTextPane: a SearchPanel's reaktor runs a cyclic substring search
 * over the pane's current text, printing each hit and selecting it in the pane. A new search
 * starts at offset zero; searching again continues from the end of the last hit and wraps to the
 * start when nothing follows.
 */
package de.lormetia.swing.ui.start.search;

import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.elements.search.SearchPanel;
import de.lormetia.swing.ui.elements.search.SearchReaktor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

public class SearchPanelDemoWithJTextPane {

	private static final String NO_SEARCH_TEXT = "###_NO_SEARCH_WORD_ENTERED_###";
	
	private int lastSearchIndex;
	/**
	 * Holds the sentinel until the first search, so searchAgain before it looks for that string.
	 */
	private String searchText = NO_SEARCH_TEXT;
	
	private final JTextPane editor;

	private SearchPanel searchPanel = new SearchPanel(createSearchReaktor());

	public SearchPanelDemoWithJTextPane() {
		editor = new JTextPane();
		editor.setText(Text.lineBreaksToBackslashN(Text.loremImpsum()));
		this.lastSearchIndex = 0;
		
		SwingUtilities.invokeLater(() -> createAndShowGUI() );
	}

	private SearchReaktor createSearchReaktor() {
		return new SearchReaktor() {
			@Override
			public void search(String searchText) {
				searchInternal(searchText);
			}
			
			@Override
			public void searchAgain() {
				searchAgainInternal();
			}
		};
	}

	private void searchInternal(String searchText) {
		 this.searchText = searchText;
		 lastSearchIndex = 0;
		 searchAgainInternal();
	}

	private void searchAgainInternal() {
		// The text is re-read on every search, so edits are searched too; if edits leave
		// lastSearchIndex past the end, indexOf finds nothing and the search wraps to the start.
		String text = editor.getText();
		int index = text.indexOf(searchText, lastSearchIndex);
		if (index < 0) {
			index = text.indexOf(searchText, 0);
			System.out.println("Suche von vorn...");
		}
		if (index < 0) {
			System.out.println("Suchbegriff '" + searchText + "' nicht im Text gefunden.");
		} else {
			lastSearchIndex = index + searchText.length();
			System.out.println("Suchbegriff '" + searchText + "' an Position " + index + " bis " + lastSearchIndex + " im Text gefunden.");
			
			// Moves the caret, selects the hit from index to lastSearchIndex, and asks for focus
			// for the pane, where the selection is shown.
			editor.setCaretPosition(index);
			editor.select(index, lastSearchIndex);
			editor.requestFocusInWindow();
		}
	}

	private void createAndShowGUI() {
		JFrame frame = new JFrame("SearchPanel Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		frame.setLayout(new BorderLayout());
		frame.add(searchPanel, BorderLayout.NORTH);
		frame.add(editor, BorderLayout.CENTER);
		
		frame.setPreferredSize(new Dimension(800, 600));
		
		frame.pack();
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		new SearchPanelDemoWithJTextPane();
	}
}
