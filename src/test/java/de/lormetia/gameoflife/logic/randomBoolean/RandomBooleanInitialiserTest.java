/*
 * Tests construction with and without a seed, and pins the first and third values for seed 0,
 * which java.util.Random makes repeatable.
 */
package de.lormetia.gameoflife.logic.randomBoolean;

import org.junit.Assert;
import org.junit.Test;

public class RandomBooleanInitialiserTest {

	@Test
	public void create1 ()
	{
		BooleanInitializer initializer = new RandomBooleanInitializer();
		Assert.assertNotNull(initializer);
	}

	@Test
	public void create2 ()
	{
		BooleanInitializer initializer = new RandomBooleanInitializer(17);
		Assert.assertNotNull(initializer);
	}

	@Test
	public void getInitialValue1 ()
	{
		// Seed 0 fixes the sequence, so the first value is always true.
		BooleanInitializer initializer = new RandomBooleanInitializer(0);
		boolean actual = initializer.getInitialValue();
		Assert.assertEquals(true, actual);
	}

	@Test
	public void getInitialValue2 ()
	{
		BooleanInitializer initializer = new RandomBooleanInitializer(0);
		// Two values are drawn and dropped; the third one from seed 0 is false.
		initializer.getInitialValue();
		initializer.getInitialValue();
		boolean actual = initializer.getInitialValue();
		Assert.assertEquals(false, actual);
	}
}
