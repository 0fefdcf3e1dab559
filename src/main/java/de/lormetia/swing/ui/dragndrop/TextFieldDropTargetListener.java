package de.lormetia.swing.ui.dragndrop;

import java.awt.dnd.DropTargetListener;

import javax.swing.JTextField;

/**
 * Kann an ein Textfeld gekoppelt werden, so dass Drops (als Text) auf das Textfeld 
 * ausgewertet werden.
 *
 */
public class TextFieldDropTargetListener extends TextEditingDropTargetListener
		implements DropTargetListener {

	public TextFieldDropTargetListener(JTextField field) {
		super(field);
	}

	@Override
	protected void editContent(String draggedText) {
		// Trimmed dropped text replaces the whole content of the field rather than being inserted.
		field.setText(draggedText.trim());
	}
}
