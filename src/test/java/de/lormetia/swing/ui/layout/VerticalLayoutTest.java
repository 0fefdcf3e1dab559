/*
 * Checks VerticalLayout's preferred size and the bounds it gives two buttons of different sizes.
 */
package de.lormetia.swing.ui.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

public class VerticalLayoutTest {

	/**
	 * Gap 2 between the children, margin 3 around them; each child gets the full inner width.
	 */
	@Test
	public void stacksChildrenAtFullWidth() {
		JPanel panel = new JPanel(new VerticalLayout(2, 3));
		JButton small = new JButton();
		small.setPreferredSize(new Dimension(50, 20));
		JButton wide = new JButton();
		wide.setPreferredSize(new Dimension(80, 30));
		panel.add(small);
		panel.add(wide);
		// 86 is the widest child, 80, plus 2 x 3 margin; 58 is 20 + 2 + 30 plus 2 x 3.
		assertEquals(new Dimension(86, 58), panel.getPreferredSize());
		panel.setSize(200, 100);
		panel.doLayout();
		assertEquals(new Rectangle(3, 3, 194, 20), small.getBounds());
		// The second child starts at 3 + 20 + 2 = 25.
		assertEquals(new Rectangle(3, 25, 194, 30), wide.getBounds());
	}
}
