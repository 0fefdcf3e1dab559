package de.lormetia.basics.collections;

import org.junit.Assert;
import org.junit.Test;

/**
 * Checks that OrderedSet rejects duplicates by default and keeps insertion order once told to
 * ignore them.
 */
public class OrderedSetTest {
	@Test(expected = IllegalArgumentException.class)
	public void addingTwiceThrows() {
		OrderedSet<String> set = new OrderedSet<>();
		set.add("a");
		set.add("a");
	}
	
	@Test
	public void ignoredDuplicateKeepsItsFirstPlace() {
		OrderedSet<String> set = new OrderedSet<>();
		set.ignoreMultipleInsertedElements();
		set.add("b");
		set.add("a");
		// The second "b" is ignored, so b stays first. After removing a and adding c the order is
		// b, c.
		set.add("b");
		set.remove("a");
		set.add("c");
		StringBuilder builder = new StringBuilder();
		for (String element : set)
			builder.append(element);
		Assert.assertEquals("bc", builder.toString());
	}
}
