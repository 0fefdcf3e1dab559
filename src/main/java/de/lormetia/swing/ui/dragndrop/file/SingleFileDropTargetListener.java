package de.lormetia.swing.ui.dragndrop.file;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.List;

/**
 * Abstrakter DropTargetListener, dessen drop() method die erste Datei,
 * deren Datenflavor als JavaFileListType angezeigt wird
 * an die Methode useFile() weitergibt.
 * 
 * All anderen Methoden des Listeners sind noch unbearbeitet, entsprechend nötig sind vielleicht noch Erweiterungen.
 *
 */
public abstract class SingleFileDropTargetListener implements DropTargetListener {

	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
	}

	@Override
	public void dragOver(DropTargetDragEvent dtde) {
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {
	}

	@Override
	public void dragExit(DropTargetEvent dte) {
	}

	/**
	 * Every flavor that is a Java file list hands its first file's path to useFile(). Empty lists
	 * are skipped. Exceptions while reading a flavor are only printed, and the loop goes on with
	 * the next one. The drop is then reported as complete in every case.
	 */
	@Override
	public void drop(DropTargetDropEvent event) {
	    event.acceptDrop(DnDConstants.ACTION_COPY);
	    Transferable transferable = event.getTransferable ();
	    for (DataFlavor flavor : transferable.getTransferDataFlavors ()) {
	        try {
	        	if (flavor.isFlavorJavaFileListType ()) {
	                @SuppressWarnings("unchecked")
					List<File> files = (List<File>) transferable.getTransferData (flavor);
	                if (!files.isEmpty()) {
	                	File file = files.get(0);
	                	useFile(file.getPath());
	                }
	            }
	        } catch (Exception e) {
	            e.printStackTrace ();
	        }
	    }	    
	    event.dropComplete(true);
	}
	
	/**
	 * Receives the path of the dropped file.
	 */
	protected abstract void useFile(String filePath);
}
