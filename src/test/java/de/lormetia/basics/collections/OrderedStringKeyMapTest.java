/*
 * Checks that OrderedStringKeyMap keeps insertion order across a removal and refuses a second put
 * for the same key.
 */
package de.lormetia.basics.collections;

import de.lormetia.basics.collections.data.KeyAndValue;

import org.junit.Assert;
import org.junit.Test;

@SuppressWarnings("deprecation")
public class OrderedStringKeyMapTest {
	@Test
	public void removeKeepsOrderOfTheOthers() {
		OrderedStringKeyMap<Integer> map = new OrderedStringKeyMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 3);
		// remove returns the removed value, here 2. Iteration then yields eins and drei, so the
		// values read 1 and 3.
		Assert.assertEquals(Integer.valueOf(2), map.remove("zwei"));
		Assert.assertEquals(2, map.size());
		Assert.assertFalse(map.containsKey("zwei"));
		StringBuilder values = new StringBuilder();
		for (KeyAndValue<Integer> keyAndValue : map)
			values.append(keyAndValue.getValue());
		Assert.assertEquals("13", values.toString());
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void putOfAKnownKeyThrows() {
		OrderedStringKeyMap<Integer> map = new OrderedStringKeyMap<>();
		map.put("eins", 1);
		// A key that is already present makes put throw instead of replacing the value.
		map.put("eins", 2);
	}
}
