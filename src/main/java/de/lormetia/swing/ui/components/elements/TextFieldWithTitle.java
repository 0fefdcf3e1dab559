/*
 * Wraps a label and a text field in a BorderLayout panel that is built once, in the constructor.
 * Callers add the panel, not this object, to their windows.
 */
package de.lormetia.swing.ui.components.elements;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ein Textfeld mit einem Titel, per Default steht der Titel über dem Feld. Unterklassen legen die
 * Positionen im BorderLayout über die beiden Orientierungs-Methoden fest.
 */
public class TextFieldWithTitle {

	private final JLabel titleLabel;
	private final JTextField textField;
	private final Component panel;

	public TextFieldWithTitle(String title) {
		titleLabel = new JLabel(title);
		textField = new JTextField();
		// createPanel adds both components and calls the overridable orientation methods, so
		// titleLabel and textField must be assigned first. A subclass override runs before that
		// subclass's own fields are set and must not read them.
		panel = createPanel();
	}

	private Component createPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(titleLabel, getTitleBorderLayoutOrientation());
		panel.add(textField, getTextFieldBorderLayoutOrientation());
		return panel;
	}

	protected String getTitleBorderLayoutOrientation() {
		return BorderLayout.NORTH;
	}

	protected String getTextFieldBorderLayoutOrientation() {
		return BorderLayout.CENTER;
	}

	public Component getPanel() {
		return panel;
	}

	public String getText() {
		// Surrounding whitespace is trimmed, so a field holding only spaces reads as the empty
		// string.
		return textField.getText().trim();
	}
}
