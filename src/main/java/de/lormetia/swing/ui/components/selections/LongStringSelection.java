/*
 * Builds a titled, scrollable, multi-line text area in the constructor and exposes only its panel.
 * colorize applies one Colorizer to the panel, the title and the text area in turn, using the
 * edit-area variant for the text area.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Ein mehrzeiliges Textfeld mit Titel, für lange Texte mit Zeilenumbruch.
 */
public class LongStringSelection {

	private final JLabel titleLabel;
	private final JTextArea textArea;
	private final JPanel panel;

	public LongStringSelection(String title) {
		titleLabel = new JLabel(title);
		textArea = new JTextArea();
		textArea.setLineWrap(true);
		// With line wrap on, long lines break at word boundaries inside the viewport width, so the
		// scroll pane scrolls only vertically.
		textArea.setWrapStyleWord(true);
		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(titleLabel, BorderLayout.NORTH);
		panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
	}

	public void setEditable(boolean editable) {
		textArea.setEditable(editable);
	}

	public void colorize(Colorizer colorizer) {
		colorizer.setColors(panel);
		colorizer.setColors(titleLabel);
		colorizer.setEditAreaColors(textArea);
	}

	public void setText(String text) {
		textArea.setText(text);
		// Setting the caret to 0 scrolls back to the start of a long text instead of leaving the
		// view at its end.
		textArea.setCaretPosition(0);
	}

	public Component getPanel() {
		return panel;
	}
}
