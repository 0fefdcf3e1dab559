/*
 * Shows a non-modal dialog where files dropped onto the window are listed by name and their text
 * is shown in a plain-text editor. The constructor creates the editor, registers a
 * FileDropTargetListener on the dialog and then calls fillDialog. For each dropped file, the
 * listener's useFile callback appends the name to the titled list and revalidates the list's
 * scroll pane. It then replaces the editor text with the file's content. populateDialog places the
 * label, list and editor in a border layout.
 */
package de.lormetia.swing.ui.start.trial;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.swing.ui.components.elements.TitledList;
import de.lormetia.swing.ui.dialogs.base.NonModalFrameDialogBase;
import de.lormetia.swing.ui.dragndrop.file.FileDropTargetListener;
import de.lormetia.swing.ui.elements.EditorWithScrollBars;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.dnd.DropTarget;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class DragAndDropAFile extends NonModalFrameDialogBase {

	private static final Dimension WINDOW_DIMENSION = new Dimension(650, 500);

	private final JLabel dragTarget = new JLabel("Drag something here!");

	/**
	 * Assigned in the constructor before enableFileDrag and fillDialog, since both the drop
	 * callback and populateDialog use it.
	 */
	private final EditorWithScrollBars contentArea;

	private final TitledList filenameList = new TitledList("Liste der gedroppten Dateien");
	/**
	 * Wraps the list panel so a long list of dropped names can scroll.
	 */
	private final JScrollPane filenameScroll = new JScrollPane(filenameList.getPanel());

	public DragAndDropAFile() {
		super(null, "DragAndDropAFile - Test", WINDOW_DIMENSION);
		contentArea = EditorWithScrollBars.createForPlainText();
		contentArea.setPreferredSize(650, 200);
		enableFileDrag();
		fillDialog();
	}

	private void enableFileDrag() {
		FileDropTargetListener fileDropTargetListener = new FileDropTargetListener() {
			@Override
			protected void useFile(String filename) {
				filenameList.addValueToList(filename);
				// Revalidates after the list grows so the scroll pane's layout and scroll bars
				// take the new entry into account.
				filenameScroll.validate();
				// Each drop replaces the editor text; only the list keeps the names of earlier
				// drops.
				readFile(filename);
			}
		};
		// The drop target is the component from getDialog, so a drop anywhere on the dialog
		// reaches useFile, not only a drop on the label.
		new DropTarget(getDialog(), fileDropTargetListener);
	}

	private void readFile(String filename) {
		// The whole file is read into one string, and the view scrolls back so the new text starts
		// at its first line.
		contentArea.setTextAndScrollToTop(FileHelper.readFileToString(filename));
		contentArea.repaint();
	}

	@Override
	protected void populateDialog() {
		add(dragTarget, BorderLayout.NORTH);
		// In SOUTH the editor keeps the preferred height of 200 set in the constructor, while
		// CENTER gives the file list all remaining space.
		add(contentArea.getScroll(), BorderLayout.SOUTH);
		add(filenameScroll, BorderLayout.CENTER);
	}

	public static void main(String[] args) {
		DragAndDropAFile dialog = new DragAndDropAFile();
		dialog.setVisible(true);
	}
}
