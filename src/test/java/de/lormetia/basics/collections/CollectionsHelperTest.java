/*
 * Tests CollectionsHelper's section handling and its small list, map and array helpers against one
 * fixed list of lines.
 */
package de.lormetia.basics.collections;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class CollectionsHelperTest {
	private final List<String> lines = Arrays.asList("a", "START", "x", "y", "ENDE", "b");
	
	@Test
	public void sections() {
		// The section is the lines strictly between START and ENDE. The two remove variants differ
		// only in whether the markers stay.
		Assert.assertEquals(Arrays.asList("x", "y"), CollectionsHelper.getSection(lines, "START", "ENDE"));
		Assert.assertEquals(Arrays.asList("a", "START", "ENDE", "b"),
				CollectionsHelper.removeSectionExcludingStartAndEnd(lines, "START", "ENDE"));
		Assert.assertEquals(Arrays.asList("a", "b"),
				CollectionsHelper.removeSectionIncludingStartAndEnd(lines, "START", "ENDE"));
	}
	
	@Test(expected = RuntimeException.class)
	public void sectionWithoutEndThrows() {
		// An end marker that never appears must fail with a RuntimeException rather than return a
		// partial section.
		CollectionsHelper.getSection(lines, "START", "fehlt");
	}
	
	@Test
	public void sortDedupeAndJoin() {
		Map<String, Integer> map = new HashMap<>();
		map.put("b", 2);
		map.put("a", 1);
		Assert.assertEquals(Arrays.asList("a", "b"), CollectionsHelper.getSortedMapStringIndices(map));
		// Duplicates are removed while the first "x" keeps its place, which gives x, y.
		Assert.assertEquals(Arrays.asList("x", "y"),
				CollectionsHelper.removeMultipleValues(Arrays.asList("x", "y", "x")));
		String[] array = CollectionsHelper.appendAtEndOfArray(new String[] { "a", "b" }, "c");
		// Elements are joined with a comma and a space.
		Assert.assertEquals("a, b, c", CollectionsHelper.stringArrayToString(array));
	}
}
