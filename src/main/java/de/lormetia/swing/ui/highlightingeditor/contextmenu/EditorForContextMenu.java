/*
 * What the popup menu needs from the editor: the clipboard actions, select all, the current
 * selection and mouse listener registration.
 */
package de.lormetia.swing.ui.highlightingeditor.contextmenu;

import java.awt.event.MouseAdapter;

/**
 * Die Methoden des Editors, die das Kontextmenü auslöst.
 */
public interface EditorForContextMenu {

	void selectAll();

	String getSelectedText();

	void cutSelection();

	void copySelection();

	void insertSelection();

	void addMouseListener(MouseAdapter adapter);

}
