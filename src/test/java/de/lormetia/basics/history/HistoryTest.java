/*
 * Checks History as an undo and redo list of states. The history is built with a copy function, so
 * add stores copies and later changes to the caller's object do not reach the stored states. JUnit
 * creates a new test instance for each test, so every test starts with an empty history.
 */
package de.lormetia.basics.history;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class HistoryTest {

	/**
	 * The copy function builds a new ArrayList from each list passed to add.
	 */
	private final History<List<String>> history = new History<>(original -> new ArrayList<>(original));

	@Test
	public void undoAndRedoWalkThroughCopiesOfTheAddedStates() {
		List<String> state = new ArrayList<>(Arrays.asList("a"));
		history.add(state);
		// Changing state after it was added leaves the stored copies as they were, as getPrevious
		// and getNext show below.
		state.add("b");
		history.add(state);
		state.add("c");
		Assert.assertFalse(history.hasNext());
		Assert.assertTrue(history.hasPrevious());
		// After two adds the current state is the second one; getPrevious steps back to the first,
		// and getNext steps forward again.
		Assert.assertEquals(Arrays.asList("a"), history.getPrevious());
		Assert.assertFalse(history.hasPrevious());
		Assert.assertTrue(history.hasNext());
		Assert.assertEquals(Arrays.asList("a", "b"), history.getNext());
	}

	@Test
	public void addAfterUndoDropsTheRedoStatesAndEqualStatesAreIgnored() {
		history.add(Arrays.asList("1"));
		history.add(Arrays.asList("2"));
		history.getPrevious();
		// Adding after an undo drops the states after the current one, so ["2"] is gone. Adding an
		// equal state again stores nothing, so a single step back reaches ["1"].
		history.add(Arrays.asList("3"));
		history.add(Arrays.asList("3"));
		Assert.assertFalse(history.hasNext());
		Assert.assertEquals(Arrays.asList("1"), history.getPrevious());
		Assert.assertFalse(history.hasPrevious());
	}

	@Test
	public void clearThenAddLeavesExactlyOneState() {
		history.add(Arrays.asList("1"));
		history.add(Arrays.asList("2"));
		history.clear();
		history.add(Arrays.asList("3"));
		Assert.assertFalse(history.hasPrevious());
		Assert.assertFalse(history.hasNext());
	}

}
