/*
 * The receiving side: one call for each focus gain or loss.
 */
package de.lormetia.swing.ui.windowFocusFrame;

/**
 * Wird informiert, wenn ein Fenster den Fokus erhält oder verliert.
 */
public interface WindowFocusObserver {

	void updateFocusGained();

	void updateFocusLost();
}
