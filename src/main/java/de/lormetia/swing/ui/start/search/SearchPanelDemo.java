/*
 * Console-only search demo: a SearchPanel's reaktor drives a cyclic substring search over fixed
 * sample text and prints each hit's start and end offsets. A new search starts at offset zero;
 * searching again continues after the last hit.
 */
package de.lormetia.swing.ui.start.search;

import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.elements.search.SearchPanel;
import de.lormetia.swing.ui.elements.search.SearchReaktor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class SearchPanelDemo {

	/**
	 * Sentinel that is searched for if searchAgain comes before any search.
	 */
	private static final String NO_SEARCH_TEXT = "###_NO_SEARCH_WORD_ENTERED_###";
	
	private final String text;
	
	private int lastSearchIndex;
	private String searchText = NO_SEARCH_TEXT;

	private SearchPanel searchPanel = new SearchPanel(createSearchReaktor());

	public SearchPanelDemo() {
		text = Text.loremImpsum();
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

	/**
	 * For text abcabc and search bc, calls find 1 to 3, then 4 to 6, then nothing from 6, so the
	 * search restarts and finds 1 to 3 again. The restart message is printed whenever the first
	 * lookup fails, even when the second lookup fails too.
	 */
	private void searchAgainInternal() {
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
		}
	}

	private void createAndShowGUI() {
		JFrame frame = new JFrame("SearchPanel Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		frame.setLayout(new BorderLayout());
		frame.add(searchPanel, BorderLayout.NORTH);
		
		frame.setPreferredSize(new Dimension(900, 100));
		
		frame.pack();
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		new SearchPanelDemo();
	}
}
