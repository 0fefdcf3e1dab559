/*
 * A small "x" button tied to one tab identifier, which it passes to its CloseButtonReaktor on each
 * press.
 */
package de.lormetia.swing.ui.tabs.close;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * Ein kleiner Knopf mit einem "x" zum Schließen eines Tabs. Nach dem Drücken ist er bis zu
 * reactivate() ausgeschaltet, damit ein Tab nicht doppelt geschlossen wird.
 */
public class CloseTabButton extends JButton {

	private static final long serialVersionUID = 1L;

	public CloseTabButton(String tabIdentifier, CloseButtonReaktor reaktor) {
		super("x");
		setToolTipText("Tab schließen");
		setMargin(new Insets(0, 2, 0, 2));
		setPreferredSize(new Dimension(17, 17));
		// Not focusable, so clicking it leaves the keyboard focus where it was.
		setFocusable(false);
		setFocusPainted(false);
		addActionListener(e -> {
			// Disabled before the callback runs, so a repeated click cannot fire twice. If the tab
			// stays open, reactivate must enable the button again.
			setEnabled(false);
			reaktor.closeButtonPressed(tabIdentifier);
		});
	}

	public void reactivate() {
		setEnabled(true);
	}

}
