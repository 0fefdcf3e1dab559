/*
 * Checks how Version splits a version text into a list of numbers, and how it orders and compares
 * versions.
 */
package de.lormetia.basics.logic;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class VersionTest {

	@Test
	public void parseAndCompare() {
		// The digits become numbers, and each letter of "verW" becomes its own entry between 3 and
		// 1.
		Assert.assertEquals(Arrays.asList(0, 3, 118, 101, 114, 87, 1),
				new Version("0.3verW1", "").getNumericVersion());
		// Parts compare as numbers, not as text.
		Assert.assertTrue(new Version("0.10", "").compareTo(new Version("0.9", "")) > 0);
		// When the shared parts are equal, the version with more parts is greater, so "1" sorts
		// before "1.0".
		Assert.assertTrue(new Version("1", "").compareTo(new Version("1.0", "")) < 0);
		// '-' separates parts just like '.', and the second constructor argument plays no part in
		// compareTo or equals.
		Assert.assertEquals(0, new Version("1.2", "a").compareTo(new Version("1-2", "b")));
		Assert.assertEquals(new Version("1.2", "a"), new Version("1-2", "b"));
		Assert.assertNotEquals(new Version("1.2", ""), new Version("1.3", ""));
	}

}
