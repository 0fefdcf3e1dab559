/*
 * Single-method callback for closing a program or dialog, usable as a lambda.
 */
package de.lormetia.swing.logic;

/**
 * Beendet ein Programm oder einen Dialog.
 */
@FunctionalInterface
public interface Quitter {

	void quit();
}
