/*
 * Returns pseudo-random booleans from java.util.Random. The seeded constructor makes the sequence
 * repeatable, and the tests rely on that.
 */
package de.lormetia.gameoflife.logic.randomBoolean;

import java.util.Random;

public class RandomBooleanInitializer implements BooleanInitializer {
	
	Random random;

	public RandomBooleanInitializer ()
	{
		random = new Random();
	}
	
	public RandomBooleanInitializer (long seed)
	{
		random = new Random(seed);
	}

	@Override
	public boolean getInitialValue ()
	{
		return random.nextBoolean();
	}
}
