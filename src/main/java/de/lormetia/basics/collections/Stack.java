/*
 * Implements a last-in-first-out stack on an ArrayList whose end is the top. getElementsAsList and
 * toString show elements from bottom to top. The two take methods move every element of another
 * stack onto this one and leave that stack empty; takeAllElementsFrom keeps the other stack's
 * bottom-to-top order by reversing it first.
 */
package de.lormetia.basics.collections;

import de.lormetia.basics.exceptions.EmptyStackException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Stack<E> {
	private final List<E> stackElements;

	public Stack() {
		super();
		stackElements = new ArrayList<>();
	}

	public boolean isEmpty() {
		return stackElements.isEmpty();
	}

	public boolean hasElements() {
		return !isEmpty();
	}

	public void clear() {
		stackElements.clear();
	}

	public void push(final E element) {
		stackElements.add(element);
	}

	/**
	 * An empty stack throws EmptyStackException instead of an index error. remove takes the int
	 * index overload here, not removal by value.
	 */
	public E pop() {
		if (isEmpty()) {
			throw new EmptyStackException("Der Stack ist leer!");
		}
		final int lastIndex = stackElements.size() - 1;
		final E lastElement = stackElements.get(lastIndex);
		stackElements.remove(lastIndex);
		return lastElement;
	}

	public int size() {
		return stackElements.size();
	}

	public List<E> getElementsAsList() {
		final List<E> list = new ArrayList<>();
		list.addAll(stackElements);
		return list;
	}

	/**
	 * Example: this is [foo, bar, baz] and that is [bla, fasel]. Reversing gives that [fasel,
	 * bla]; popping then moves bla and then fasel, so this becomes [foo, bar, baz, bla, fasel].
	 */
	public void takeAllElementsFrom(final Stack<E> that) {
		that.reverse();
		takeAllReverseElementsFrom(that);
	}

	/**
	 * Pops from the top of that, so order flips: that [bla, fasel] puts fasel and then bla on top
	 * of this.
	 */
	public void takeAllReverseElementsFrom(final Stack<E> that) {
		while (that.hasElements()) {
			push(that.pop());
		}
	}

	/**
	 * Package-private; takeAllElementsFrom and the same-package test call it.
	 */
	void reverse() {
		Collections.reverse(stackElements);
	}

	@Override
	public String toString() {
		return "Stack [stackElements=" + stackElements + "]";
	}
}
