/*
 * Opens a modal dialog that a Swing timer closes after 300 ms and measures how long
 * setVisible(true) blocked.
 */
package de.lormetia.swing.ui.dialogs.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.Test;

/**
 * Needs a display.
 */
public class ModalDialogBaseTest {

	/**
	 * The callers read the dialog's answer right after setVisible(true), so it must block until
	 * the dialog is closed, and the closed dialog must be disposed.
	 */
	@Test
	public void setVisibleBlocksUntilClosed() {
		ModalDialogBase dialog = new ModalDialogBase(new Point(0, 0), null, "Test") {
			{
				// fillDialog is called from the anonymous subclass's initializer, which runs after
				// the ModalDialogBase constructor has finished.
				fillDialog();
			}

			@Override
			protected void populateDialog() {
				add(new JLabel("Hallo"), BorderLayout.CENTER);
			}
		};
		Timer timer = new Timer(300, event -> dialog.closeDialog());
		timer.setRepeats(false);
		timer.start();
		long start = System.currentTimeMillis();
		dialog.setVisible(true);
		// 250 rather than 300 leaves room for timer and clock inaccuracy.
		assertTrue(System.currentTimeMillis() - start >= 250);
		assertFalse(dialog.getWindowAsComponent().isDisplayable());
	}
}
