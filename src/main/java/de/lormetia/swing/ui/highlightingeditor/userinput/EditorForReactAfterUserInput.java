/*
 * Lists what ReactAfterUserInput needs from the editor: a place to attach its document listener,
 * an immediate change mark and the delayed reaction.
 */
package de.lormetia.swing.ui.highlightingeditor.userinput;

import javax.swing.event.DocumentListener;

/**
 * Die Methoden des Editors, die ReactAfterUserInput braucht.
 */
public interface EditorForReactAfterUserInput {

	void addDocumentListener(DocumentListener listener);

	/** Wird im Event-Dispatch-Thread nach der Pause hinter der letzten Eingabe aufgerufen. */
	void reactAfterUserInput();

	/**
	 * Called right away on every counted edit, before the pause begins.
	 */
	void signChangedState();

}
