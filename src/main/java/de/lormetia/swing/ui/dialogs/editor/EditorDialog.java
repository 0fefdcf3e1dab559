/*
 * Shows a text in a modal dialog, either as a read-only viewer or as an editor whose result goes
 * to an EditorOkReaktor. Every public constructor delegates to the private one, and those without
 * a reaktor pass the shared no-op IGNORING_REAKTOR, whose identity alone selects viewer mode.
 * populateDialog puts the scrollable text area above a button row. setKeyBindings maps Escape and
 * the navigation keys onto the scroll pane, and OK hands the area's text to the reaktor before
 * closing.
 */
package de.lormetia.swing.ui.dialogs.editor;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class EditorDialog extends ModalDialogBase {
	private static final Dimension DIALOG_DIMENSION = new Dimension (850, 650);
	/**
	 * Shared no-op reaktor, compared by reference, so any reaktor a caller supplies, even one that
	 * does nothing, always gives edit mode.
	 */
	private static final EditorOkReaktor IGNORING_REAKTOR = createIgnoringReaktor();
	
	private final String contents;
	private final EditorOkReaktor reaktor;
	private final JTextArea area;
	private final JScrollPane scroll;
	private final boolean viewer;
	
	public EditorDialog (String dialogTitle, String contents) {
		// Viewer without colorizer or icon, positioned relative to the origin point (0, 0).
		this (dialogTitle, new Point (0, 0), null, null, contents, IGNORING_REAKTOR);
	}

	public EditorDialog (String dialogTitle, Point parentLocation, String contents) {
		this (dialogTitle, parentLocation, null, null, contents, IGNORING_REAKTOR);
	}

	public EditorDialog (String dialogTitle, Point parentLocation, Colorizer colorizer, Image programImage, String contents) {
		this (dialogTitle, parentLocation, colorizer, programImage, contents, IGNORING_REAKTOR);
	}

	public EditorDialog (String dialogTitle, Point parentLocation, Image programImage, String contents, EditorOkReaktor reaktor) {
		this (dialogTitle, parentLocation, null, programImage, contents, reaktor);
	}

	private EditorDialog (String dialogTitle, Point parentLocation, Colorizer colorizer, Image programImage, String contents, EditorOkReaktor reaktor) {
		super (parentLocation, programImage, dialogTitle, DIALOG_DIMENSION, colorizer);
		this.reaktor = reaktor;
		this.contents = contents;
		// Viewer mode means the text is not editable, there is only an OK button and the view
		// starts at the end; edit mode adds Abbruch and starts at the top.
		viewer = reaktor == IGNORING_REAKTOR;
		// area and scroll are created before the dialog is filled and the keys are bound, because
		// the built parts and the key actions use them.
		area = new JTextArea();
		scroll = new JScrollPane();
		fillDialog();
		setKeyBindings();
		if (viewer) {
			scrollToEnd();
		} else {
			scrollToBeginning();
		}
	}
	
	private static EditorOkReaktor createIgnoringReaktor() {
		return new EditorOkReaktor() {
			@Override
			public void editOk (String contents) {
				// Keine Reaktion
			}
		};
	}
	
	public void useMonoscpacedText() {
		area.setFont(new Font("Monospaced", Font.PLAIN, 14));
	}
	
	public void useNoWordWrap() {
		area.setLineWrap(false);
	}
	
	public void scrollToEnd() {
		GuiTools.scrollScrollbarToMaximum (scroll);
	}

	public void scrollToBeginning() {
		GuiTools.scrollScrollbarToMinimum (scroll);
	}

	@Override
	protected void populateDialog() {
		add (createCenterPart(), BorderLayout.CENTER);
		add (createLowerPart(), BorderLayout.SOUTH);
	}

	private Component createCenterPart() {
		JPanel panel = new JPanel();
		setColors (panel);
		panel.setLayout (new BorderLayout());
		panel.setBorder (new EmptyBorder (10, 10, 10, 10));
		panel.add (createTextArea(), BorderLayout.CENTER);
		scroll.setViewportView (panel);
		setColors (scroll);
		return scroll;
	}

	private Component createTextArea() {
		setColors (area);
		area.setEditable (true);
		area.setWrapStyleWord (true);
		area.setLineWrap (true);
		area.setText (contents);
		// The caret goes to the start after setText, and setEditable(!viewer) then decides the
		// final editability, so a viewer stays read-only.
		area.setCaretPosition (0);
		area.setEditable (!viewer);
		return area;
	}

	private Component createLowerPart() {
		JPanel panel = new JPanel();
		setColors (panel);
		panel.setLayout (new BorderLayout());
		panel.add (createOkButton(), BorderLayout.EAST);
		// A viewer has nothing to cancel, so only OK is shown; in edit mode Abbruch sits on the
		// left.
		if (!viewer)
			panel.add (createQuitButton(), BorderLayout.WEST);
		return panel;
	}

	private Component createOkButton() {
		JButton button = new JButton ("OK");
		setColors (button);
		button.addActionListener (e -> ok());
		return button;
	}

	/**
	 * Passes the current text to the reaktor before closing; Escape and Abbruch close without
	 * calling it, so their edits are dropped.
	 */
	private void ok() {
		reaktor.editOk (area.getText());
		quit();
	}

	private Component createQuitButton() {
		JButton button = new JButton ("Abbruch");
		setColors (button);
		button.addActionListener (e -> quit());
		return button;
	}

	private void quit() {
		closeDialog();
	}
	
	private void setKeyBindings() {
		setKeyBindingEscape	 	(() -> closeDialog());
		// These keys move the scroll pane, not the caret: Home and Ctrl+Home both jump to the top,
		// End and Ctrl+End to the bottom.
		setKeyBindingHome 		(() -> GuiTools.setScrollPaneToMinimum (scroll));
		setKeyBindingEnd 		(() -> GuiTools.setScrollPaneToMaximum (scroll));
		setKeyBindingCtrlHome 	(() -> GuiTools.setScrollPaneToMinimum (scroll));
		setKeyBindingCtrlEnd 	(() -> GuiTools.setScrollPaneToMaximum (scroll));
		setKeyBindingPageUp 	(() -> GuiTools.setScrollPaneToPreviousSection (scroll));
		setKeyBindingPageDown 	(() -> GuiTools.setScrollPaneToNextSection (scroll));
	}
}
