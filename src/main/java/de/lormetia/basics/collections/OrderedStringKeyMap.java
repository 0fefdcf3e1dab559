/*
 * Maps string keys to values while remembering insertion order, by keeping three structures in
 * step: a list of key-value pairs for ordered iteration, a key set for membership, and a hash map
 * for value lookup. Every public method except clear calls internalCheck first. put, remove and
 * clear call it again afterwards, so a size mismatch surfaces as a RuntimeException. Keys are
 * never overwritten: put on an existing key throws IllegalArgumentException, and so do get and
 * remove on a missing key.
 */
package de.lormetia.basics.collections;

import de.lormetia.basics.collections.data.KeyAndValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class OrderedStringKeyMap<T> implements Iterable<KeyAndValue<T>> {
	private final List<KeyAndValue<T>> list;
	private final Set<String> keys;
	private final Map<String, T> map;

	public OrderedStringKeyMap() {
		super();
		list = new ArrayList<>();
		keys = new HashSet<>();
		map = new HashMap<>();
	}

	public int size() {
		internalCheck();
		return list.size();
	}

	/**
	 * Only the three sizes are compared, so structures holding different keys but equal counts
	 * still pass. For example, sizes 2, 2 and 3 throw, with all three sizes in the message.
	 */
	private void internalCheck() {
		final int listSize = list.size();
		final int keySize = keys.size();
		final int mapSize = map.size();
		if (listSize == keySize && keySize == mapSize) {
			return;
		}
		throw new RuntimeException(
				"Interner Fehler, die Verwaltungsobjekte sind verschieden groß!" + "\n\tlist.size() = "
						+ list.size() + "\n\tkeys.size() = " + keys.size() + "\n\tmap.size() = " + map.size() + "\n");
	}

	public boolean isEmpty() {
		internalCheck();
		return list.isEmpty();
	}

	public boolean containsKey(final String key) {
		internalCheck();
		return keys.contains(key);
	}

	/**
	 * Scans the pair list linearly and calls equals on the argument. A null argument therefore
	 * throws NullPointerException once the list has an entry, while an empty map returns false for
	 * it.
	 */
	public boolean containsValue(final T value) {
		internalCheck();
		for (final KeyAndValue<T> kav : list) {
			if (value.equals(kav.getValue())) {
				return true;
			}
		}
		return false;
	}

	public T get(final String key) {
		internalCheck();
		if (!keys.contains(key)) {
			throw new IllegalArgumentException("Der Schlüssel '" + key + "' ist nicht vorhanden.");
		}
		return map.get(key);
	}

	public void put(final String key, final T value) {
		internalCheck();
		if (keys.contains(key)) {
			throw new IllegalArgumentException("Der Schlüssel '" + key + "' ist bereits vorhanden.");
		}
		keys.add(key);
		map.put(key, value);
		list.add(new KeyAndValue<>(key, value));
		internalCheck();
	}

	public T remove(final String key) {
		internalCheck();
		if (!keys.contains(key)) {
			throw new IllegalArgumentException("Der Schlüssel '" + key + "' ist nicht vorhanden.");
		}
		// The value is read before the map entry goes because it is needed twice: to rebuild the
		// pair for list removal, and as the return value.
		final T removedValue = map.get(key);
		map.remove(key);
		// The list entry is found by equality with a freshly built pair, so this removal depends
		// on how KeyAndValue compares pairs.
		list.remove(new KeyAndValue<>(key, removedValue));
		keys.remove(key);
		internalCheck();
		return removedValue;
	}

	public void clear() {
		list.clear();
		keys.clear();
		map.clear();
		// The check runs only after all three structures are emptied, so an earlier size mismatch
		// is erased rather than reported.
		internalCheck();
	}

	@Override
	public Iterator<KeyAndValue<T>> iterator() {
		internalCheck();
		return list.iterator();
	}
}
