package de.lormetia.swing.ui.dialogs.editor;

/**
 * Reagiert auf das Bestätigen des Editor-Dialogs mit OK.
 */
public interface EditorOkReaktor {

	/**
	 * Erhält den bearbeiteten Text, bevor der Dialog geschlossen wird.
	 */
	void editOk(String contents);
}
