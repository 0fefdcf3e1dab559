/*
 * Handles drops on a text field. Only string data is accepted, as a copy, and the text is handed
 * to the subclass's editContent. field is stored as protected so subclasses can use it.
 */
package de.lormetia.swing.ui.dragndrop;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JTextField;

/**
 * Abstrakter DropTargetListener für ein Textfeld: der als Text gedroppte Inhalt wird an
 * editContent() übergeben.
 */
public abstract class TextEditingDropTargetListener extends DropTargetAdapter {

	protected final JTextField field;

	public TextEditingDropTargetListener(JTextField field) {
		this.field = field;
	}

	@Override
	public void drop(DropTargetDropEvent event) {
		Transferable transferable = event.getTransferable();
		if (!transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			// Drops without a string flavour are refused before acceptDrop, so the drag source
			// sees them as rejected.
			event.rejectDrop();
			return;
		}
		// acceptDrop must come before getTransferData. After it, dropComplete must be called on
		// every path, which both branches do.
		event.acceptDrop(DnDConstants.ACTION_COPY);
		try {
			String draggedText = (String) transferable.getTransferData(DataFlavor.stringFlavor);
			editContent(draggedText);
			event.dropComplete(true);
		}
		catch (Exception e) {
			e.printStackTrace();
			event.dropComplete(false);
		}
	}

	/**
	 * Receives the dropped text.
	 */
	protected abstract void editContent(String draggedText);
}
