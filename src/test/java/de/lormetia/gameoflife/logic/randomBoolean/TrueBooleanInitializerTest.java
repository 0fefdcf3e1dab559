/*
 * Checks that a TrueBooleanInitializer can be created and that getInitialValue returns true.
 */
package de.lormetia.gameoflife.logic.randomBoolean;

import org.junit.Assert;
import org.junit.Test;

public class TrueBooleanInitializerTest {

	@Test
	public void create1 ()
	{
		BooleanInitializer initializer = new TrueBooleanInitializer();
		Assert.assertNotNull(initializer);
	}

	@Test
	public void getInitialValue1 ()
	{
		BooleanInitializer initializer = new TrueBooleanInitializer();
		boolean actual = initializer.getInitialValue();
		Assert.assertEquals(true, actual);
	}
}
