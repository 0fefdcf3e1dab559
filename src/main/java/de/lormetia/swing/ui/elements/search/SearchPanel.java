/*
 * Row that turns user actions into calls on a SearchReaktor. Enter in the field and the Suchen
 * button both pass the field's current text to search. Weitersuchen calls searchAgain without any
 * text.
 */
package de.lormetia.swing.ui.elements.search;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Eine Zeile mit einem Suchfeld und den Schaltflächen "Suchen" und "Weitersuchen". Die Enter-Taste
 * im Feld sucht wie "Suchen".
 */
public class SearchPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final SearchReaktor searchReaktor;
	private final JTextField searchField;

	public SearchPanel(SearchReaktor searchReaktor) {
		super(new BorderLayout());
		this.searchReaktor = searchReaktor;
		searchField = new JTextField();
		searchField.addActionListener(e -> search());

		JButton searchButton = new JButton("Suchen");
		searchButton.addActionListener(e -> search());
		JButton searchAgainButton = new JButton("Weitersuchen");
		searchAgainButton.addActionListener(e -> searchReaktor.searchAgain());

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		buttonPanel.add(searchButton);
		buttonPanel.add(searchAgainButton);

		// The field takes the centre, so it absorbs extra width while the label and the button
		// group keep their preferred widths.
		add(new JLabel("Suchen: "), BorderLayout.WEST);
		add(searchField, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.EAST);
	}

	private void search() {
		searchReaktor.search(searchField.getText());
	}

}
