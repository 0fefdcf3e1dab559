/*
 * Shows a heading above a JList. The list's model is kept in a field, so values added through
 * addValueToList appear at once without rebuilding the panel.
 */
package de.lormetia.swing.ui.components.elements;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Eine Liste von Texten mit einer Überschrift. Die Werte werden in der Reihenfolge des Hinzufügens
 * untereinander angezeigt.
 */
public class TitledList {

	private final JLabel titleLabel;
	private final DefaultListModel<String> listModel;
	private final JList<String> list;
	private final Component panel;

	public TitledList(String title) {
		titleLabel = new JLabel(title);
		listModel = new DefaultListModel<>();
		list = new JList<>(listModel);
		panel = createPanel();
	}

	private Component createPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(titleLabel, BorderLayout.NORTH);
		panel.add(list, BorderLayout.CENTER);
		return panel;
	}

	public void addValueToList(String value) {
		// Duplicates are kept, and each value becomes the new last row. Adding "a", "b", "a" shows
		// three rows in that order.
		listModel.addElement(value);
	}

	public Component getPanel() {
		return panel;
	}
}
