/*
 * Wraps one JCheckBox titled with the given text and passes selection, change listeners and
 * colouring straight through to it. getCheckBox hands out the box itself so it can be placed in a
 * layout.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.colors.Colorizer;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeListener;

/**
 * Eine Option zum An- oder Abwählen, dargestellt als Checkbox mit dem Titel als Text.
 */
public class OptionSelection {

	private final JCheckBox checkBox;

	public OptionSelection(String title) {
		checkBox = new JCheckBox(title);
	}

	public boolean isSelected() {
		return checkBox.isSelected();
	}

	public void setSelected(boolean selected) {
		checkBox.setSelected(selected);
	}

	public void addChangeListener(ChangeListener changeListener) {
		// A ChangeListener fires on every button model change, such as rollover, arming and
		// pressing, not only when the selection flips.
		checkBox.addChangeListener(changeListener);
	}

	public JCheckBox getCheckBox() {
		return checkBox;
	}

	public void colorize(Colorizer colorizer) {
		colorizer.setColors(checkBox);
	}
}
