/*
 * Specifies in JUnit 4 tests what OrderedNonOverwritingMap must do: report size and emptiness,
 * find keys and values, and reject repeated keys and null keys or values with
 * IllegalArgumentException. It must also keep keys in insertion order, append another map, format
 * itself as a string and drop its oldest entry. Each test builds a fresh map from String to
 * Integer, mostly from the same four entries. In those entries "eins" and "drei" both hold 1, so
 * no check can assume values are unique.
 */
package de.lormetia.basics.collections;

import java.util.List;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Testet die Klasse {@link OrderedNonOverwritingMap}.
 *
 */
public class OrderedNonOverwritingMapTest {

	@Test
	public void emptySizeAfterCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		final int actual = map.size();
		final int expected = 0;
		assertEquals(expected, actual);
	}

	/**
	 * Four distinct keys give size 4 even though "drei" repeats the value 1. This shows that
	 * repeated values, unlike repeated keys, are accepted.
	 */
	@Test
	public void sizeAfterAddingAFewElementsCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);
		final int actual = map.size();
		final int expected = 4;
		assertEquals(expected, actual);
	}

	/**
	 * The second put must throw rather than replace 1 with 2, which is the non-overwriting rule.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void addingTwoIdenticalKeys() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("eins", 2);
	}

	/**
	 * A null key must be rejected with IllegalArgumentException specifically, not with any other
	 * exception type.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void addingNullKey() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put(null, 1);
	}

	/**
	 * A null value is refused the same way as a null key.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void addingNullValue() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", null);
	}

	@Test
	public void isEmptyAfterCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		assertTrue(map.isEmpty());
	}

	@Test
	public void isNotEmptyAfterAddingAFewElementsCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);
		assertFalse(map.isEmpty());
	}

	@Test
	public void containsKeyAfterCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		assertFalse(map.containsKey("eins"));
	}

	@Test
	public void containsKeyAfterAddingAFewElementsCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);
		assertTrue(map.containsKey("eins"));
		assertTrue(map.containsKey("zwei"));
		assertTrue(map.containsKey("drei"));
		assertTrue(map.containsKey("vier"));
		// "fünf" was never put, so it must report false alongside the four present keys.
		assertFalse(map.containsKey("fünf"));
	}

	@Test
	public void containsValueAfterCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		assertFalse(map.containsValue(1));
	}

	/**
	 * Value 1 is stored under two keys and 3 was never stored; containsValue only has to answer
	 * whether at least one entry holds the value.
	 */
	@Test
	public void containsValueAfterAddingAFewElementsCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);
		assertTrue(map.containsValue(1));
		assertTrue(map.containsValue(2));
		assertFalse(map.containsValue(3));
		assertTrue(map.containsValue(4));
		assertFalse(map.containsValue(5));
	}

	/**
	 * A missing key must throw instead of returning null.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void getAfterCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.get("eins");
	}

	@Test
	public void getAfterAddingAFewElementsCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);
		assertEquals(Integer.valueOf(1), map.get("eins"));
		assertEquals(Integer.valueOf(2), map.get("zwei"));
		// "drei" returns 1 although "eins" holds the same value, so lookup is by key alone.
		assertEquals(Integer.valueOf(1), map.get("drei"));
		assertEquals(Integer.valueOf(4), map.get("vier"));
	}

	@Test
	public void clearAfterAddingAFewElementsCreate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);
		// Clearing four entries must leave the map empty, judged through isEmpty.
		map.clear();
		assertTrue(map.isEmpty());
	}

	@Test
	public void iterate() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);

		int index = 0;
		// getOrderedKeys must return keys in put order. index counts the position, and each of the
		// positions 0 to 3 is matched to its expected key and value.
		for (final String key : map.getOrderedKeys()) {
			// get returns an Integer that is unboxed into int here, so a null result would throw
			// NullPointerException.
			final int value = map.get(key);
			if (index == 0) {
				assertEquals("eins", key);
				assertEquals(1, value);
			} else if (1 == index) {
				assertEquals("zwei", key);
				assertEquals(2, value);
			} else if (2 == index) {
				assertEquals("drei", key);
				assertEquals(1, value);
			} else if (3 == index) {
				assertEquals("vier", key);
				assertEquals(4, value);
			}
			index += 1;
		}
	}

	@Test
	public void keySetAndOrderedKeyList() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);

		// keySet and getOrderedKeys must describe the same keys. Equal sizes plus every listed key
		// being in the set establish that.
		final Set<String> keySet = map.keySet();
		final List<String> orderedKeys = map.getOrderedKeys();

		assertEquals(keySet.size(), orderedKeys.size());
		for (final String key : orderedKeys) {
			assertTrue(keySet.contains(key));
		}
	}

	@Test
	public void addOrderedNonOverwritingMap() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 3);
		map.put("vier", 4);
		final int originalSize = map.size();

		final OrderedNonOverwritingMap<String, Integer> otherMap = new OrderedNonOverwritingMap<>();
		otherMap.put("fünf", 5);
		otherMap.put("sechs", 6);
		otherMap.put("sieben", 7);

		// Appending must place the other map's entries after the existing ones and in their own
		// order. That gives 4 + 3 = 7 entries, with "fünf", "sechs" and "sieben" at positions 4 to
		// 6.
		map.addOrderedNonOverwritingMap(otherMap);

		final int newSize = map.size();
		// The int size is widened to long to match 7L.
		assertEquals(newSize, 7L);
		assertEquals(newSize, originalSize + otherMap.size());

		final List<String> orderedKeys = map.getOrderedKeys();
		assertEquals(newSize, orderedKeys.size());
		assertEquals("eins", orderedKeys.get(0));
		assertEquals("zwei", orderedKeys.get(1));
		assertEquals("drei", orderedKeys.get(2));
		assertEquals("vier", orderedKeys.get(3));
		assertEquals("fünf", orderedKeys.get(4));
		assertEquals("sechs", orderedKeys.get(5));
		assertEquals("sieben", orderedKeys.get(6));

		// Values must stay attached to their keys after the merge, not just the keys be reordered.
		assertEquals(Integer.valueOf(1), map.get(orderedKeys.get(0)));
		assertEquals(Integer.valueOf(2), map.get(orderedKeys.get(1)));
		assertEquals(Integer.valueOf(3), map.get(orderedKeys.get(2)));
		assertEquals(Integer.valueOf(4), map.get(orderedKeys.get(3)));
		assertEquals(Integer.valueOf(5), map.get(orderedKeys.get(4)));
		assertEquals(Integer.valueOf(6), map.get(orderedKeys.get(5)));
		assertEquals(Integer.valueOf(7), map.get(orderedKeys.get(6)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void addOrderedNonOverwritingMapWithIdenticalKey() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 3);
		map.put("vier", 4);

		final OrderedNonOverwritingMap<String, Integer> otherMap = new OrderedNonOverwritingMap<>();
		otherMap.put("eins", 5);

		// "eins" exists in both maps, so merging must throw, just as a direct repeated put does.
		map.addOrderedNonOverwritingMap(otherMap);
	}

	@Test
	public void toStringTest() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);
		final String actual = map.toString();
		// Expected format: the class name, then entries in insertion order as key=value, separated
		// by comma and space, inside brackets.
		final String expected = "OrderedNonOverwritingMap [eins=1, zwei=2, drei=1, vier=4]";
		assertEquals(expected, actual);
	}

	@Test
	public void toStringWithTitleTest() {
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 1);
		map.put("vier", 4);
		// The title argument takes the place of the class name, and the rest of the format is
		// unchanged.
		final String actual = map.toString("Foo");
		final String expected = "Foo [eins=1, zwei=2, drei=1, vier=4]";
		assertEquals(expected, actual);
	}

	@Test
	public void removeOldestEntry() {
		// Here values are 1 to 4 with no repeats, so the value checks after removal point to
		// exactly one key.
		final OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("eins", 1);
		map.put("zwei", 2);
		map.put("drei", 3);
		map.put("vier", 4);
		assertTrue(map.containsKey("eins"));
		assertTrue(map.containsKey("zwei"));
		assertTrue(map.containsKey("drei"));
		assertTrue(map.containsKey("vier"));
		assertFalse(map.containsKey("fünf"));
		assertTrue(map.containsValue(1));
		assertTrue(map.containsValue(2));
		assertTrue(map.containsValue(3));
		assertTrue(map.containsValue(4));
		assertFalse(map.containsValue(5));

		// The oldest entry is the first one put, "eins"=1. Afterwards both that key and value 1
		// must be gone, and the other three entries must remain.
		map.removeOldestEntry();

		assertFalse(map.containsKey("eins"));
		assertTrue(map.containsKey("zwei"));
		assertTrue(map.containsKey("drei"));
		assertTrue(map.containsKey("vier"));
		assertFalse(map.containsKey("fünf"));
		assertFalse(map.containsValue(1));
		assertTrue(map.containsValue(2));
		assertTrue(map.containsValue(3));
		assertTrue(map.containsValue(4));
		assertFalse(map.containsValue(5));
	}

}
