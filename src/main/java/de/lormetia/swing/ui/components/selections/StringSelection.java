/*
 * Builds a titled one-line text field in a BorderLayout panel. Small pass-through methods expose
 * it for layout, editing, colours, text, focus and Enter handling.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ein einzeiliges Textfeld mit Titel. Per Default steht der Titel über dem Feld, nach
 * makeHorizontal() links daneben.
 */
public class StringSelection {

	private final JLabel titleLabel;
	private final JTextField textField;
	private final JPanel panel;

	public StringSelection(String title) {
		titleLabel = new JLabel(title);
		textField = new JTextField();
		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(titleLabel, BorderLayout.NORTH);
		panel.add(textField, BorderLayout.CENTER);
	}

	public void makeHorizontal() {
		// Removing the label first clears its NORTH slot before it is re-added as WEST. Calling
		// this a second time leaves the label on the left.
		panel.remove(titleLabel);
		panel.add(titleLabel, BorderLayout.WEST);
	}

	/** Sets the size of the text field. */
	public void setPreferredSize(Dimension preferredSize) {
		textField.setPreferredSize(preferredSize);
	}

	public void setEditable(boolean editable) {
		textField.setEditable(editable);
	}

	public void colorize(Colorizer colorizer) {
		colorizer.setColors(panel);
		colorizer.setColors(titleLabel);
		colorizer.setEditFieldColors(textField);
	}

	public void setText(String text) {
		textField.setText(text);
		// Setting the caret to 0 shows the beginning of a text that is longer than the field.
		textField.setCaretPosition(0);
	}

	public String getText() {
		// Unlike TextFieldWithTitle, the text is returned untrimmed, including any surrounding
		// spaces.
		return textField.getText();
	}

	/** The runnable is run when Enter is pressed in the text field. */
	public void addReturnListener(Runnable runnable) {
		// A JTextField fires its ActionListeners when Enter is pressed. The event itself is
		// discarded, and each call adds another listener, so every registered runnable runs.
		textField.addActionListener(e -> runnable.run());
	}

	public void requestFocus() {
		// requestFocusInWindow only succeeds when the field is showing in a focusable window;
		// otherwise it does nothing.
		textField.requestFocusInWindow();
	}

	public Component getPanel() {
		return panel;
	}
}
