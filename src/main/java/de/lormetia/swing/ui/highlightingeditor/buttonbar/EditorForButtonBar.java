/*
 * Actions the button bar triggers: file handling and history, plus the inherited font size methods
 * the bar reads and steps.
 */
package de.lormetia.swing.ui.highlightingeditor.buttonbar;

import de.lormetia.swing.ui.elements.fontsize.FontSizeInteraction;

/**
 * Die Methoden des Editors, die die Schaltflächen der ButtonBar auslösen.
 */
public interface EditorForButtonBar extends FontSizeInteraction {

	void newFile();

	void openFile();

	void saveFile();

	void saveFileAs();

	void undo();

	void redo();

}
