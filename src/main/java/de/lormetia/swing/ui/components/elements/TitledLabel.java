/*
 * Shows a fixed title label and a changeable value label in a left-aligned FlowLayout panel.
 * setValue and setValueColor act only on the value label.
 */
package de.lormetia.swing.ui.components.elements;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Ein Titel mit einem dahinter in derselben Zeile angezeigten Wert.
 */
public class TitledLabel {

	private final JLabel titleLabel;
	private final JLabel valueLabel;
	private final Component panel;

	public TitledLabel(String title, String value) {
		titleLabel = new JLabel(title);
		valueLabel = new JLabel(value);
		panel = createPanel();
	}

	private Component createPanel() {
		JPanel panel = new JPanel();
		// The 5-pixel horizontal gap separates title and value. Because the vertical gap is 0, the
		// row is exactly as tall as the labels.
		panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		panel.add(titleLabel);
		panel.add(valueLabel);
		return panel;
	}

	public void setValue(String value) {
		valueLabel.setText(value);
	}

	public void setValueColor(Color color) {
		valueLabel.setForeground(color);
	}

	public Component getPanel() {
		return panel;
	}
}
