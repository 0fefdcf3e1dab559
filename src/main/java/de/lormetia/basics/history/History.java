/*
 * Undo and redo list of copies with a cursor: index is -1 while the list is empty, and otherwise
 * points at the current element.
 */
package de.lormetia.basics.history;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine Historie mit einer Position darin, etwa für Rückgängig und Wiederholen. Gespeichert werden
 * Kopien der übergebenen Objekte.
 */
public class History<T> {

	private final Copier<T> copier;
	private final List<T> elements;
	private int index;

	public History(Copier<T> copier) {
		this.copier = copier;
		elements = new ArrayList<>();
		index = -1;
	}

	/**
	 * Verwirft alles hinter der aktuellen Position und hängt eine Kopie an. Ein Element, das dem
	 * aktuellen gleicht, wird nicht erneut aufgenommen.
	 */
	public void add(T element) {
		// Compares the new element with the stored copy by equals, so adding an unchanged state
		// keeps both the list and the position.
		if (index >= 0 && elements.get(index).equals(element)) {
			return;
		}
		// Drops the redo tail: with [A, B, C] at index 0, adding D removes C and then B, which
		// leaves [A, D] at index 1.
		while (elements.size() > index + 1) {
			elements.remove(elements.size() - 1);
		}
		elements.add(copier.copy(element));
		index = elements.size() - 1;
	}

	public void clear() {
		elements.clear();
		index = -1;
	}

	public boolean hasPrevious() {
		return index > 0;
	}

	public T getPrevious() {
		// Call only after hasPrevious() is true; the index moves before the read, and the stored
		// copy itself is returned.
		return elements.get(--index);
	}

	public boolean hasNext() {
		return index < elements.size() - 1;
	}

	public T getNext() {
		return elements.get(++index);
	}

}
