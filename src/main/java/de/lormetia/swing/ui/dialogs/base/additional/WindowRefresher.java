/*
 * Being a functional interface, it can be supplied as a lambda or method reference.
 */
package de.lormetia.swing.ui.dialogs.base.additional;

/**
 * Bringt ein Fenster dazu, sich neu darzustellen.
 */
@FunctionalInterface
public interface WindowRefresher {

	void refresh();
}
