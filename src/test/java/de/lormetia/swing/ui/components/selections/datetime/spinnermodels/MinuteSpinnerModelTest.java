/*
 * Checks that the minute spinner counts in two-digit strings and wraps around the hour in both
 * directions.
 */
package de.lormetia.swing.ui.components.selections.datetime.spinnermodels;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MinuteSpinnerModelTest {

	@Test
	public void wrapsFrom59To00AndBack() {
		MinuteSpinnerModel model = new MinuteSpinnerModel();
		assertEquals("00", model.getValue());
		// From 00 the previous value is 59, not -1.
		assertEquals("59", model.getPreviousValue());
		assertEquals("01", model.getNextValue());
		model.setValue("59");
		assertEquals("00", model.getNextValue());
		assertEquals("58", model.getPreviousValue());
	}
}
