/*
 * Hands every file of a drop to the subclass as a path string. The drop is accepted as a copy and
 * each offered data flavor is checked in turn. For the Java file-list flavor, the list is walked
 * in order and useFile is called once per file.
 */
package de.lormetia.swing.ui.dragndrop.file;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

/**
 * Abstrakter DropTargetListener, dessen drop() Methode jede Datei, deren Datenflavor als
 * JavaFileListType angezeigt wird, der Reihe nach an die Methode useFile() weitergibt.
 */
public abstract class FileDropTargetListener extends DropTargetAdapter {

	@Override
	public void drop(DropTargetDropEvent event) {
		event.acceptDrop(DnDConstants.ACTION_COPY);
		Transferable transferable = event.getTransferable();
		for (DataFlavor flavor : transferable.getTransferDataFlavors()) {
			try {
				if (flavor.isFlavorJavaFileListType()) {
					@SuppressWarnings("unchecked")
					List<File> files = (List<File>) transferable.getTransferData(flavor);
					for (File file : files) {
						useFile(file.getPath());
					}
				}
			}
			catch (Exception e) {
				// A failure on one flavor is only printed. The loop goes on with the next flavor,
				// and the drop is still reported as completed.
				e.printStackTrace();
			}
		}
		event.dropComplete(true);
	}

	/**
	 * Receives the path of each dropped file.
	 */
	protected abstract void useFile(String filePath);
}
