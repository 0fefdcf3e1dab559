/*
 * Switch for whether an object responds to change notifications.
 */
package de.lormetia.swing.ui.highlightingeditor.multiplereactor;

/**
 * Etwas, das auf Änderungen reagieren oder sie zeitweise übergehen kann.
 */
public interface ChangeReactor {

	void reactOnChanges();

	void doNotReactOnChanges();

}
