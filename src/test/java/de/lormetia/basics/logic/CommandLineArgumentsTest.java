/*
 * Checks how CommandLineArguments sorts an argument array into flag options, value options written
 * as name=value, and plain parameters, and how it finds a help option.
 */
package de.lormetia.basics.logic;

import org.junit.Assert;
import org.junit.Test;

public class CommandLineArgumentsTest {

	@Test
	public void optionsAndParameters() {
		// Only the first '=' splits "--aus=a=b", so the value is "a=b". Only "--laut" counts as a
		// flag. Three parameters remain, the last being "--zwei", which is not taken as an option
		// after "--". getCommandLine joins all arguments with spaces.
		CommandLineArguments arguments = new CommandLineArguments(
				new String[] { "--laut", "--aus=a=b", "eins", "-x", "--", "--zwei" });
		Assert.assertTrue(arguments.hasFlagOption("--laut"));
		Assert.assertEquals(1, arguments.getNumberOfFlagOptions());
		Assert.assertEquals("a=b", arguments.getValueOption("--aus"));
		Assert.assertTrue(arguments.numberOfParameterIs(3));
		Assert.assertEquals("--zwei", arguments.getParameter(2));
		Assert.assertFalse(arguments.haveHelpOption());
		Assert.assertEquals("--laut --aus=a=b eins -x -- --zwei", arguments.getCommandLine());
	}

	@Test
	public void helpOption() {
		// Both "-h" and "--help" are found, also after a parameter.
		Assert.assertTrue(new CommandLineArguments(new String[] { "-h" }).haveHelpOption());
		Assert.assertTrue(new CommandLineArguments(new String[] { "eins", "--help" }).haveHelpOption());
	}

}
