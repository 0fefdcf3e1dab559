/*
 * A map that remembers insertion order and never overwrites. A HashMap serves the lookups and a
 * parallel key list records the order. put rejects null keys, null values and keys already
 * present. Both structures are changed together in putUnchecked, clear and removeOldestEntry, so
 * size and isEmpty agree.
 */
package de.lormetia.basics.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Eine Map, die die Sortierung beim Einsetzen der Einträge berücksichtigt. */
public class OrderedNonOverwritingMap<K, V> {

	private final Map<K, V> valuesByKeys = new HashMap<>();
	private final List<K> orderedKeys = new ArrayList<K>();

	public void put(K key, V value) {
		checkAddKeyValuePairConstraints(key, value);
		putUnchecked(key, value);
	}

	/**
	 * Runs before every public insertion; this is the only place where duplicates are refused.
	 */
	private void checkAddKeyValuePairConstraints(K key, V value) {
		if (key == null) {
			throw new IllegalArgumentException("Der Schlüssel darf nicht null sein!");
		}
		if (value == null) {
			throw new IllegalArgumentException("Der Wert darf nicht null sein!");
		}
		if (containsKey(key)) {
			throw new IllegalArgumentException("Der Schlüssel '" + key + "' ist bereits vorhanden!");
		}
	}

	private void putUnchecked(K key, V value) {
		valuesByKeys.put(key, value);
		orderedKeys.add(key);
	}

	public int size() {
		return valuesByKeys.size();
	}

	public boolean containsKey(K key) {
		return valuesByKeys.containsKey(key);
	}

	/**
	 * Throws instead of returning null for unknown keys; since null values are refused, a null
	 * result cannot occur.
	 */
	public V get(K key) {
		if (!containsKey(key)) {
			throw new IllegalArgumentException("Kein Eintrag zum Schlüssel '" + key + "' gefunden!");
		}
		return valuesByKeys.get(key);
	}

	public Set<K> keySet() {
		return valuesByKeys.keySet();
	}

	public List<K> getOrderedKeys() {
		return orderedKeys;
	}

	public boolean isEmpty() {
		return orderedKeys.isEmpty();
	}

	public boolean containsValue(V value) {
		return valuesByKeys.containsValue(value);
	}

	public void clear() {
		valuesByKeys.clear();
		orderedKeys.clear();
	}


	/**
	 * Copies the other map's entries in its order; on the first key already present it throws, and
	 * entries copied before that stay in this map.
	 */
	public void addOrderedNonOverwritingMap(OrderedNonOverwritingMap<K, V> that) {
		for (K key : that.getOrderedKeys()) {
			if (!containsKey(key)) {
				putUnchecked(key, that.get(key));
			} else {
				throw new IllegalArgumentException("Die Antwort hat bereits ein Feld mit dem Schlüssel '" + key + "'.");
			}
		}
	}

	@Override
	public String toString() {
		return toString("OrderedNonOverwritingMap");
	}

	/**
	 * Lists entries in insertion order; for example the title T with a=1 and b=2 gives "T [a=1,
	 * b=2]".
	 */
	public String toString(String title) {
		StringBuilder builder = new StringBuilder();
		builder.append(title + " [");
		boolean first = true;
		for (K key : getOrderedKeys()) {
			if (first) {
				first = false;
			} else {
				builder.append(", ");
			}
			V value = get(key);
			builder.append(key).append("=").append(value);
		}

		builder.append("]");

		return builder.toString();
	}

	/**
	 * Keys are unique, so removing by object takes out exactly index 0; an empty map is left
	 * unchanged.
	 */
	public void removeOldestEntry() {
		if (!isEmpty()) {
			K oldestKey = orderedKeys.get(0);
			orderedKeys.remove(oldestKey);
			valuesByKeys.remove(oldestKey);
		}
	}

}
