/*
 * JUnit 4 tests for Stack. They cover last-in-first-out push and pop, EmptyStackException on
 * popping an empty stack, emptiness and clearing, size, toString, the bottom-to-top list copy,
 * reverse, and moving elements between stacks. Every test starts from fresh stacks of strings.
 */
package de.lormetia.basics.collections;

import de.lormetia.basics.exceptions.EmptyStackException;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Testet die Klasse Stack.
 *
 */
public class StackTest {

	@Test
	public void create() {
		final Stack<String> stack = new Stack<>();
		assertNotNull(stack);
	}

	/**
	 * Popping a new stack must throw EmptyStackException, not an index exception from the backing
	 * list.
	 */
	@Test(expected = EmptyStackException.class)
	public void failOnPopEmptyStack() {
		final Stack<String> stack = new Stack<>();
		stack.pop();
	}

	@Test
	public void pushAndPopOneElement() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		final String actual = stack.pop();
		final String expected = "foo";
		assertEquals(expected, actual);
	}

	/**
	 * The later push sits on top, so "bar" comes back before "foo".
	 */
	@Test
	public void pushAndPopTwoElements() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.push("bar");

		String actual = stack.pop();
		String expected = "bar";
		assertEquals(expected, actual);

		actual = stack.pop();
		expected = "foo";
		assertEquals(expected, actual);
	}

	/**
	 * Three pushes come back in exactly reversed order: baz, bar, foo.
	 */
	@Test
	public void pushAndPopThreeElements() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.push("bar");
		stack.push("baz");

		String actual = stack.pop();
		String expected = "baz";
		assertEquals(expected, actual);

		actual = stack.pop();
		expected = "bar";
		assertEquals(expected, actual);

		actual = stack.pop();
		expected = "foo";
		assertEquals(expected, actual);
	}

	/**
	 * The first three pops succeed; only the fourth, on the now empty stack, must throw.
	 */
	@Test(expected = EmptyStackException.class)
	public void pushThreeElementsAndFailOnPopFourElements() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.push("bar");
		stack.push("baz");

		stack.pop();
		stack.pop();
		stack.pop();
		stack.pop();
	}

	@Test
	public void emptyStackIsEmpty() {
		final Stack<String> stack = new Stack<>();
		assertTrue(stack.isEmpty());
	}

	@Test
	public void notEmptyStackIsNotEmpty() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		assertFalse(stack.isEmpty());
	}

	/**
	 * Clearing an already empty stack must not fail and must leave it empty.
	 */
	@Test
	public void clearedEmptyStackIsEmpty() {
		final Stack<String> stack = new Stack<>();
		stack.clear();
		assertTrue(stack.isEmpty());
	}

	/**
	 * clear must remove elements that were pushed, not just work on an empty stack.
	 */
	@Test
	public void clearedNotEmptyStackIsEmpty() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.clear();
		assertTrue(stack.isEmpty());
	}

	/**
	 * toString lists elements from bottom to top, so the first pushed "foo" appears first.
	 */
	@Test
	public void testToString() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.push("bar");
		stack.push("baz");
		final String actual = stack.toString();
		final String expected = "Stack [stackElements=[foo, bar, baz]]";
		assertEquals(expected, actual);
	}

	@Test
	public void emptyStackHasSizeZero() {
		final Stack<String> stack = new Stack<>();
		assertEquals(0, stack.size());
	}

	@Test
	public void pushThreeElementsAndSizeIsThree() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.push("bar");
		stack.push("baz");
		assertEquals(3, stack.size());
	}

	/**
	 * Five pushes minus two pops leave 5 - 2 = 3 elements.
	 */
	@Test
	public void pushFiveElementsPopTwoElementsAndSizeIsThree() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.push("bar");
		stack.push("baz");
		stack.push("bla");
		stack.push("fasel");
		stack.pop();
		stack.pop();
		assertEquals(3, stack.size());
	}

	/**
	 * elements1 is taken before the two pops yet still holds all five afterwards. This shows
	 * getElementsAsList returns a copy rather than a live view, in bottom-to-top order.
	 */
	@Test
	public void pushgetElementsAsList() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.push("bar");
		stack.push("baz");
		stack.push("bla");
		stack.push("fasel");
		final List<String> elements1 = stack.getElementsAsList();
		stack.pop();
		stack.pop();
		final List<String> elements2 = stack.getElementsAsList();
		assertEquals(5, elements1.size());
		assertEquals("foo", elements1.get(0));
		assertEquals("bar", elements1.get(1));
		assertEquals("baz", elements1.get(2));
		assertEquals("bla", elements1.get(3));
		assertEquals("fasel", elements1.get(4));
		assertEquals(3, elements2.size());
		assertEquals("foo", elements2.get(0));
		assertEquals("bar", elements2.get(1));
		assertEquals("baz", elements2.get(2));
	}
	
	/**
	 * Calls the package-private reverse directly, which works because the test shares the stack's
	 * package.
	 */
	@Test
	public void reverse() {
		final Stack<String> stack = new Stack<>();
		stack.push("foo");
		stack.push("bar");
		stack.push("baz");
		stack.push("bla");
		stack.push("fasel");
		assertEquals(5, stack.size());
		List<String> elements1 = stack.getElementsAsList();
		assertEquals("foo", elements1.get(0));
		assertEquals("bar", elements1.get(1));
		assertEquals("baz", elements1.get(2));
		assertEquals("bla", elements1.get(3));
		assertEquals("fasel", elements1.get(4));
		
		// Reversing flips bottom and top in place, and the size stays 5.
		stack.reverse();
		assertEquals(5, stack.size());
		List<String> elements2 = stack.getElementsAsList();
		assertEquals("fasel", elements2.get(0));
		assertEquals("bla", elements2.get(1));
		assertEquals("baz", elements2.get(2));
		assertEquals("bar", elements2.get(3));
		assertEquals("foo", elements2.get(4));
	}
	
	/**
	 * stack2's bottom-to-top order [bla, fasel] must be kept on top of stack1, and stack2 must end
	 * empty. The result is [foo, bar, baz, bla, fasel].
	 */
	@Test
	public void takeAllElementsFrom() {
		final Stack<String> stack1 = new Stack<>();
		stack1.push("foo");
		stack1.push("bar");
		stack1.push("baz");
		final Stack<String> stack2 = new Stack<>();
		stack2.push("bla");
		stack2.push("fasel");
		assertEquals(3, stack1.size());
		assertEquals(2, stack2.size());
		
		stack1.takeAllElementsFrom(stack2);
		assertEquals(5, stack1.size());
		assertEquals(0, stack2.size());
		List<String> elements1 = stack1.getElementsAsList();
		assertEquals("foo", elements1.get(0));
		assertEquals("bar", elements1.get(1));
		assertEquals("baz", elements1.get(2));
		assertEquals("bla", elements1.get(3));
		assertEquals("fasel", elements1.get(4));
	}
	
	/**
	 * Same starting stacks as takeAllElementsFrom, but popping one by one reverses stack2. fasel
	 * lands first and bla ends on top, giving [foo, bar, baz, fasel, bla].
	 */
	@Test
	public void takeAllReverseElementsFrom() {
		final Stack<String> stack1 = new Stack<>();
		stack1.push("foo");
		stack1.push("bar");
		stack1.push("baz");
		final Stack<String> stack2 = new Stack<>();
		stack2.push("bla");
		stack2.push("fasel");
		assertEquals(3, stack1.size());
		assertEquals(2, stack2.size());
		
		stack1.takeAllReverseElementsFrom(stack2);
		assertEquals(5, stack1.size());
		assertEquals(0, stack2.size());
		List<String> elements1 = stack1.getElementsAsList();
		assertEquals("foo", elements1.get(0));
		assertEquals("bar", elements1.get(1));
		assertEquals("baz", elements1.get(2));
		assertEquals("fasel", elements1.get(3));
		assertEquals("bla", elements1.get(4));
	}
}
