/*
 * View of the first card: a label and one text field at the top of the panel. InputCardLogic reads
 * the field through getEnteredText.
 */
package de.lormetia.swing.ui.start.card.a.input;

import de.lormetia.swing.ui.layout.card.CardGui;
import de.lormetia.swing.ui.layout.card.CardResult;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Die Eingabekarte: ein Feld für eine ganze Zahl.
 */
public class InputCardGui implements CardGui {

	private final JTextField valueField = new JTextField();
	private final JPanel panel = new JPanel(new BorderLayout());

	public InputCardGui() {
		JPanel inputPanel = new JPanel(new BorderLayout(5, 5));
		inputPanel.add(new JLabel("Bitte geben Sie eine ganze Zahl ein:"), BorderLayout.NORTH);
		inputPanel.add(valueField, BorderLayout.CENTER);
		panel.add(inputPanel, BorderLayout.NORTH);
	}

	@Override
	public Component getPanel() {
		return panel;
	}

	@Override
	public void showPreviousResult(CardResult previousResult) {
		// The previous result is ignored. Every time the card is shown, including after "Von
		// vorn", the field starts empty and gets the focus.
		valueField.setText("");
		valueField.requestFocusInWindow();
	}

	String getEnteredText() {
		// Trimming lets " 42 " parse as 42 in the logic. The method is package-private, so only
		// this package reads it.
		return valueField.getText().trim();
	}
}
