/*
 * Keeps elements in the order they were first added and rejects duplicates, using a plain list
 * that add, contains and remove each scan linearly. Iteration follows that list directly, so
 * elements come out in insertion order.
 */
package de.lormetia.basics.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderedSet<Element> implements Iterable<Element> {
	private final List<Element> elements;

	/**
	 * Starts true, so adding an element twice throws. After ignoreMultipleInsertedElements a
	 * repeated add is silently dropped, and nothing sets the flag back.
	 */
	private boolean multipleInsertedElementIsError;

	public OrderedSet() {
		super();
		this.elements = new ArrayList<>();
		this.multipleInsertedElementIsError = true;
	}

	public void ignoreMultipleInsertedElements() {
		this.multipleInsertedElementIsError = false;
	}

	public void add(final Element element) {
		if (elements.contains(element)) {
			if (multipleInsertedElementIsError) {
				throw new IllegalArgumentException("Das Element " + element + " ist bereits in der Menge enthalten!");
			}
		} else {
			elements.add(element);
		}
	}

	public boolean contains(final Element element) {
		return elements.contains(element);
	}

	@Override
	public Iterator<Element> iterator() {
		return elements.iterator();
	}

	/**
	 * Unlike add, a missing element throws whatever the duplicate setting is.
	 */
	public void remove(final Element element) {
		if (elements.contains(element)) {
			elements.remove(element);
		} else {
			throw new IllegalArgumentException("Das Element " + element + " ist nicht in der Menge enthalten!");
		}
	}

	public int size() {
		return elements.size();
	}
}
