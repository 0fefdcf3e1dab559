/*
 * Creates the JDialog behind a modal dialog and hands it to AbstractDialogBase via setWindow. The
 * many constructors only fill in defaults: point (0,0), no image, IGNORE_DIMENSION and no
 * Colorizer. All of them end in the five-argument constructor. fillDialog sets the title and the
 * close behaviour before delegating. addClosingWindowListener decides whether the close button
 * disposes the dialog or calls a Quitter.
 */
package de.lormetia.swing.ui.dialogs.base;

import de.lormetia.swing.logic.Quitter;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.DialogHelper;
import de.lormetia.swing.ui.listener.ClosingWindowListener;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

/**
 * Basisklasse fuer modale Dialoge, die in einem JDialog dargestellt werden. Die Unterklassen
 * rufen am Ende ihres Konstruktors fillDialog() auf; setVisible(true) kehrt erst zurueck, wenn der
 * Dialog geschlossen wurde.
 */
public abstract class ModalDialogBase extends AbstractDialogBase {

	private final JDialog dialog;
	/**
	 * Becomes true once a Quitter handles the close button. fillDialog then leaves the close
	 * operation alone instead of setting dispose.
	 */
	private boolean weUseAClosingWindowListener;

	public ModalDialogBase(String dialogTitle) {
		this (new Point(0, 0), null, dialogTitle, IGNORE_DIMENSION, null);
		// Constructors without a Dimension pass IGNORE_DIMENSION and also call ignoreSize once the
		// full constructor has finished.
		ignoreSize();
	}

	public ModalDialogBase(String dialogTitle, Dimension dialogDimension) {
		this (new Point(0, 0), null, dialogTitle, dialogDimension, null);
	}

	public ModalDialogBase(Image programImage, String dialogTitle) {
		this (new Point(0, 0), programImage, dialogTitle, IGNORE_DIMENSION, null);
		ignoreSize();
	}

	public ModalDialogBase(Image programImage, String dialogTitle, Dimension dialogDimension) {
		this (new Point(0, 0), programImage, dialogTitle, dialogDimension, null);
	}

	public ModalDialogBase(Point parentLocation, Image programImage, String dialogTitle) {
		this (parentLocation, programImage, dialogTitle, IGNORE_DIMENSION, null);
		ignoreSize();
	}

	public ModalDialogBase(Point parentLocation, Image programImage, String dialogTitle, Dimension dialogDimension) {
		this (parentLocation, programImage, dialogTitle, dialogDimension, null);
	}

	public ModalDialogBase(Image programImage, String dialogTitle, Colorizer colorizer) {
		this (new Point(0, 0), programImage, dialogTitle, IGNORE_DIMENSION, colorizer);
		ignoreSize();
	}

	public ModalDialogBase(Image programImage, String dialogTitle, Dimension dialogDimension, Colorizer colorizer) {
		this (new Point(0, 0), programImage, dialogTitle, dialogDimension, colorizer);
	}

	public ModalDialogBase(Point parentLocation, Image programImage, String dialogTitle, Colorizer colorizer) {
		this (parentLocation, programImage, dialogTitle, IGNORE_DIMENSION, colorizer);
		ignoreSize();
	}

	/**
	 * The dialog exists before the subclass body runs, so key bindings on the root pane can be set
	 * there. fillDialog is left to the subclass, whose fields populateDialog reads.
	 */
	public ModalDialogBase(Point parentLocation, Image programImage, String dialogTitle, Dimension dialogDimension, Colorizer colorizer) {
		super(parentLocation, programImage, dialogTitle, dialogDimension, colorizer);
		// With no owner and APPLICATION_MODAL, the dialog blocks input to every other window of
		// the application while it is visible.
		this.dialog = new JDialog((Window) null, Dialog.ModalityType.APPLICATION_MODAL);
		// Registers the dialog with the base class inside the constructor, before any subclass
		// constructor body runs.
		setWindow(dialog);
		weUseAClosingWindowListener = false;
	}

	@Override
	protected final void fillDialog() {
		// The title is set before populateDialog, which may change it.
		dialog.setTitle(windowTitle);
		// Hidden but undisposed dialogs would keep the JVM alive after the program quits.
		if (!weUseAClosingWindowListener)
			dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Runs last, after the title and close operation are set, so the base class's fill step
		// sees the dialog already configured.
		super.fillDialog();
	}

	protected final void addEscapeBehaviour() {
		DialogHelper.addEscapeBehaviourForJDialog(dialog);
	}

	@Override
	protected final JRootPane getRootPane() {
		// Key bindings that subclasses set, such as those for Escape and Enter, go onto this
		// dialog's root pane.
		return dialog.getRootPane();
	}

	/**
	 * Falls ueber den Schliessen-Knopf des Dialogs (X) statt des Schliessens ein Quitter
	 * aufgerufen werden soll.
	 *
	 * @param quitter Der Quitter, der beim Schliessen-X aufgerufen werden soll.
	 */
	public void addClosingWindowListener(Quitter quitter) {
		// With DO_NOTHING_ON_CLOSE the Quitter alone decides what the close button does. If this
		// is called before fillDialog, the flag keeps fillDialog from setting DISPOSE_ON_CLOSE; if
		// called after, this call overrides that setting.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new ClosingWindowListener(quitter));
		weUseAClosingWindowListener = true;
	}

	public String getTitle() {
		return dialog.getTitle();
	}

	public void setTitle(String title) {
		dialog.setTitle(title);
		refresh();
	}
}
