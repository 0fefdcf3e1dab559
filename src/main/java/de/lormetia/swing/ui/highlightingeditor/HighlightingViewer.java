/*
 * A read-only variant of the highlighting editor. It switches off disk-change watching when built,
 * makes the text pane non-editable with a grey background, creates no reactor to user input and
 * registers only the pane as change reactor. Methods that would edit, load, save, read or write
 * the text throw a RuntimeException. The change-state hooks and cancelTimer do nothing, and cut
 * falls back to copy. Highlighting is started through useSyntaxHighlighting, which sets up the
 * highlighting and then schedules one highlight pass on the Event Dispatch Thread.
 */
package de.lormetia.swing.ui.highlightingeditor;

import de.lormetia.swing.ui.highlightingeditor.contextmenu.EditorPopupMenu;
import de.lormetia.swing.ui.highlightingeditor.multiplereactor.MultipleChangeReactor;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;
import de.lormetia.swing.ui.highlightingeditor.textcomponent.NotEditableScrollingSuppressingTextPane;
import de.lormetia.swing.ui.highlightingeditor.textcomponent.ScrollingSuppressingTextPane;
import de.lormetia.swing.ui.highlightingeditor.userinput.ReactAfterUserInput;
import de.lormetia.swing.ui.tabs.ChangeStateDisplayer;

import java.awt.Color;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;

public class HighlightingViewer extends HighlightingEditorWithoutButtonBar {
	/**
	 * Light grey that marks the pane as read-only; createEditor applies it to every pane it
	 * returns.
	 */
	public static final Color INACTIVE_TEXT_PANE_BACKGROUND = new Color(230, 230, 230);

	public HighlightingViewer() {
		super();
		// Runs after the superclass constructor has finished, so the viewer does not watch its
		// file for changes on disk.
		disableWatchFileOnDiskChange();
	}

	@Override
	protected ScrollingSuppressingTextPane createEditor() {
		// Keeps the superclass set-up of the pane and only makes it read-only and grey.
		ScrollingSuppressingTextPane editor = super.createEditor();
		editor.setEditable(false);
		editor.setBackground(INACTIVE_TEXT_PANE_BACKGROUND);
		return editor;
	}

	@Override
	protected ScrollingSuppressingTextPane createScrollingSuppressingTextPane() {
		return new NotEditableScrollingSuppressingTextPane();
	}

	@Override
	protected ReactAfterUserInput createHighlightAfterUserInput() {
		// Null means no reactor to user input is created, since the text cannot be typed into.
		return null;
	}

	@Override
	protected MultipleChangeReactor createMultipleChangeReactor() {
		// The editor pane is the single change reactor registered here.
		MultipleChangeReactor multipleChangeReactor = new MultipleChangeReactor();
		multipleChangeReactor.addChangeReactor(editor);
		return multipleChangeReactor;
	}

	@Override
	protected void createPopupMenu() {
		EditorPopupMenu popupMenu = new EditorPopupMenu(this);
		// The insert entry is switched off because the pane is read-only; the other menu entries
		// stay usable.
		popupMenu.deactivateInsertMenuItem();
		editor.setComponentPopupMenu(popupMenu);
	}

	/**
	 * Throws to keep callers from treating the viewer as an editor, as the other throwing methods
	 * below do.
	 */
	public boolean isContentChanged() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void addDocumentListener(DocumentListener listener) {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void useSyntaxHighlighting(SyntaxHighlighting sytaxHighlighting) {
		say("VIEWER - useSyntaxHighlighting" + sytaxHighlighting);
		super.initSyntaxHighlighting(sytaxHighlighting);

		// invokeLater runs the pass on the Event Dispatch Thread after the current event.
		// HighlightingViewer.super calls the superclass method directly from inside the lambda.
		SwingUtilities.invokeLater(() -> HighlightingViewer.super.highlightTextInEdt());
	}

	public void highlightText() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void signChangedState() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	protected void signUnchangedState() {
		// Kein Tun nötig - der Text kann nicht geändert werden.
	}

	public void addChangeStateDisplayer(ChangeStateDisplayer changeStateDisplayer) {
		// Der Viewer hat keinen Veränderungs-Zustand.
	}

	public void cutSelection() {
		// Der Text kann nicht geändert werden, daher wird nur kopiert.
		copySelection();
	}

	public void insertSelection() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void newFile() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void openFile() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void saveFile() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void saveFileAs() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void cancelTimer() {
		// Im Viewer ist hier nichts zu tun.
	}

	public String getText() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void setText(String text) {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	public void showEnd() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public String toString() {
		// The filename comes from the superclass state.
		return "HighlightingViewer [filename=" + super.getFilename() + "]";
	}
}
