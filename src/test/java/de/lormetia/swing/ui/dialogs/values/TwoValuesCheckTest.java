/*
 * Checks the static input checks of two dialogs: an empty string means the input is valid,
 * otherwise the text names the problem.
 */
package de.lormetia.swing.ui.dialogs.values;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TwoValuesCheckTest {

	@Test
	public void positiveIntegersAreAcceptedOthersNamed() {
		assertEquals("", EnterTwoPositiveIntegerValuesDialog.checkValues("12", "3"));
		// Zero is not positive, and the message quotes it.
		assertTrue(EnterTwoPositiveIntegerValuesDialog.checkValues("0", "3").contains("erste Wert '0'"));
		assertTrue(EnterTwoPositiveIntegerValuesDialog.checkValues("1", "Vorbelegung 2").contains("zweite Wert"));
	}

	@Test
	public void rangeNeedsIntegersInOrder() {
		// Equal bounds and negative numbers are accepted; a start above the end is refused.
		assertEquals("", EnterRangeDialog.checkRange("1", "1"));
		assertEquals("", EnterRangeDialog.checkRange("-5", "100"));
		assertTrue(EnterRangeDialog.checkRange("50", "10").contains("größer"));
		assertTrue(EnterRangeDialog.checkRange("1", "x").contains("ganze Zahlen"));
	}
}
