/*
 * Checks that ExtendedFlowLayout's preferred height grows with the rows its children wrap into at
 * the panel's width.
 */
package de.lormetia.swing.ui.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

public class ExtendedFlowLayoutTest {

	/**
	 * Three 100x20 buttons with gaps of 10: one row of 30 + 20 + 10 pixels when the panel is wide,
	 * three rows when only one button fits per row.
	 */
	@Test
	public void preferredHeightCountsWrappedRows() {
		JPanel panel = new JPanel(new ExtendedFlowLayout(10));
		for (int i = 0; i < 3; i++) {
			JButton button = new JButton();
			button.setPreferredSize(new Dimension(100, 20));
			panel.add(button);
		}
		// Width 340 is 3 x 100 plus four gaps of 10.
		assertEquals(new Dimension(340, 40), panel.getPreferredSize());
		panel.setSize(150, 100);
		// 100 is 3 x 20 plus four gaps of 10.
		assertEquals(100, panel.getPreferredSize().height);
	}
}
