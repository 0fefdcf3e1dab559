/*
 * Always yields true, which gives a fixed starting value instead of a random one.
 */
package de.lormetia.gameoflife.logic.randomBoolean;

public class TrueBooleanInitializer implements BooleanInitializer {

	@Override
	public boolean getInitialValue ()
	{
		return true;
	}
}
