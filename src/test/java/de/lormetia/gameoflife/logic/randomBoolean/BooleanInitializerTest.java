/*
 * Checks only that a TrueBooleanInitializer can be created and held through the BooleanInitializer
 * interface.
 */
package de.lormetia.gameoflife.logic.randomBoolean;

import org.junit.Assert;
import org.junit.Test;

public class BooleanInitializerTest {

	@Test
	public void create1 ()
	{
		BooleanInitializer initializer = new TrueBooleanInitializer();
		Assert.assertNotNull(initializer);
	}
}
