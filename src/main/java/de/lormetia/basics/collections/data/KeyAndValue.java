/*
 * Pairs a string key with a value of any type and compares and hashes both parts together, so
 * equal pairs behave alike in hash-based collections.
 */
package de.lormetia.basics.collections.data;

import java.util.Objects;

/**
 * Ein Paar aus einem Schlüssel und seinem Wert. Zwei Paare sind gleich, wenn Schlüssel und Wert
 * gleich sind.
 */
public class KeyAndValue<T> {
	private final String key;
	private final T value;
	
	public KeyAndValue(String key, T value) {
		this.key = key;
		this.value = value;
	}
	
	public T getValue() {
		return value;
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(key, value);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		KeyAndValue<?> that = (KeyAndValue<?>) obj;
		// Either part may be null, and two nulls count as equal, which matches Objects.hash above.
		return Objects.equals(key, that.key) && Objects.equals(value, that.value);
	}
}
