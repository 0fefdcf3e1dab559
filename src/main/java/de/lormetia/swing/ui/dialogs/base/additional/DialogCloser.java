/*
 * Lets code close a dialog through one method without knowing the dialog's concrete type.
 */
package de.lormetia.swing.ui.dialogs.base.additional;

/**
 * Schliesst einen Dialog.
 */
public interface DialogCloser {

	void closeDialog();
}
