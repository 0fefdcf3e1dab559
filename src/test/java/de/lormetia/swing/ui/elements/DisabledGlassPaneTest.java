/*
 * Checks that two DisabledGlassPane objects keep their own state: activating the second leaves the
 * first with its single child component.
 */
package de.lormetia.swing.ui.elements;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DisabledGlassPaneTest {

	/**
	 * Each window has its own glass pane, so a second active pane must not take the first one's
	 * message.
	 */
	@Test
	public void twoActivePanesKeepTheirMessages() {
		DisabledGlassPane first = new DisabledGlassPane();
		DisabledGlassPane second = new DisabledGlassPane();
		first.activate("Eins");
		second.activate("Zwei");
		assertEquals(1, first.getComponentCount());
		first.deactivate();
		second.deactivate();
	}
}
