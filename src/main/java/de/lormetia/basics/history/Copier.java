/*
 * Single-method copy strategy that History uses to store snapshots instead of the caller's
 * objects.
 */
package de.lormetia.basics.history;

/**
 * Erzeugt eine unabhängige Kopie eines Objekts, damit die Historie nicht das veränderliche Original
 * speichert.
 */
public interface Copier<T> {

	T copy(T original);

}
