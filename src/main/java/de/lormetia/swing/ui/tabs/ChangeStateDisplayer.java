/*
 * Callbacks that mark content as changed or unchanged and that rename it.
 */
package de.lormetia.swing.ui.tabs;

/**
 * Zeigt an, ob der Inhalt verändert wurde, und unter welchem Namen er geführt wird.
 */
public interface ChangeStateDisplayer {

	void signChangedState();

	void signUnchangedState();

	void updateName(String newName);

}
