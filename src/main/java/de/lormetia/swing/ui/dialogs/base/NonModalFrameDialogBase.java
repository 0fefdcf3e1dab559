/*
 * Provides the non-modal dialog base backed by a JFrame. The constructor creates the frame and
 * registers it through setWindow, and fillDialog sets the title and the close operation before
 * running the shared fill sequence. addClosingWindowListener replaces the dispose-on-close default
 * with a listener built from the given quitter. A flag stops fillDialog from undoing that,
 * whichever of the two is called first. setVisible is queued on the Swing event thread rather than
 * run directly.
 */
package de.lormetia.swing.ui.dialogs.base;

import de.lormetia.swing.logic.Quitter;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.DialogHelper;
import de.lormetia.swing.ui.listener.ClosingWindowListener;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Basisklasse fuer nicht modale Dialoge, die in einem JFrame dargestellt werden.
 */
public abstract class NonModalFrameDialogBase extends AbstractDialogBase {

	private final JFrame frame;
	private boolean weUseAClosingWindowListener;
	
	public NonModalFrameDialogBase(String dialogTitle) {
		// Constructors without a colorizer pass null, so the base class falls back to black on
		// white and skips setColors. Constructors without a dimension switch to packing the frame
		// to its content.
		this (new Point(0, 0), null, dialogTitle, IGNORE_DIMENSION, null);
		ignoreSize();
	}
	
	public NonModalFrameDialogBase(String dialogTitle, Dimension dialogDimension) {
		this (new Point(0, 0), null, dialogTitle, dialogDimension, null);
	}
	
	public NonModalFrameDialogBase(Image programImage, String dialogTitle) {
		this (new Point(0, 0), programImage, dialogTitle, IGNORE_DIMENSION, null);
		ignoreSize();
	}
	
	public NonModalFrameDialogBase(Image programImage, String dialogTitle, Dimension dialogDimension) {
		this (new Point(0, 0), programImage, dialogTitle, dialogDimension, null);
	}
	
	public NonModalFrameDialogBase(Point parentLocation, Image programImage, String dialogTitle) {
		this (parentLocation, programImage, dialogTitle, IGNORE_DIMENSION, null);
		ignoreSize();
	}
	
	public NonModalFrameDialogBase(Point parentLocation, Image programImage, String dialogTitle, Dimension dialogDimension) {
		this (parentLocation, programImage, dialogTitle, dialogDimension, null);
	}
	
	public NonModalFrameDialogBase(Image programImage, String dialogTitle, Colorizer colorizer) {
		this (new Point(0, 0), programImage, dialogTitle, IGNORE_DIMENSION, colorizer);
		ignoreSize();
	}
	
	public NonModalFrameDialogBase(Image programImage, String dialogTitle, Dimension dialogDimension, Colorizer colorizer) {
		this (new Point(0, 0), programImage, dialogTitle, dialogDimension, colorizer);
	}
	
	public NonModalFrameDialogBase(Point parentLocation, Image programImage, String dialogTitle, Colorizer colorizer) {
		this (parentLocation, programImage, dialogTitle, IGNORE_DIMENSION, colorizer);
		ignoreSize();
	}
	
	public NonModalFrameDialogBase(Point parentLocation, Image programImage, String dialogTitle, Dimension dialogDimension, Colorizer colorizer) {
		super(parentLocation, programImage, dialogTitle, dialogDimension, colorizer);
		this.frame = new JFrame();
		setWindow(frame);
		weUseAClosingWindowListener = false;
	}
	
	@Override
	protected final void fillDialog() {
		frame.setTitle(windowTitle);
		// Skipped once addClosingWindowListener has run, so its DO_NOTHING_ON_CLOSE is not
		// overwritten with DISPOSE_ON_CLOSE.
		if (!weUseAClosingWindowListener)
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		super.fillDialog();
	}

	protected final void changeTitle(String newTitle) {
		frame.setTitle(newTitle);
		refresh();
	}
	
	protected final void addEscapeBehaviour() {
		DialogHelper.addEscapeBehaviourForJFrame(frame);
	}

	@Override
	protected final JRootPane getRootPane() {
		return frame.getRootPane();
	}
	
	/**
	 * Falls ueber den Schliessen-Knopf des Dialogs (X) ein richtges
	 * Runterfahren beim Anwendungsprogramm ausgeloest werden soll.
	 * Dann bitte diesen Listener mit einem entsprechenden Quitter
	 * hinzufuegen.
	 * 
	 * @param quitter Der Quitter, der beim Schliessen-X aufgerufen werden soll.
	 */
	public void addClosingWindowListener(Quitter quitter) {
		// DO_NOTHING_ON_CLOSE stops Swing from closing the frame itself when the X is pressed,
		// leaving the reaction to the added listener. The flag set below keeps fillDialog from
		// resetting it.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new ClosingWindowListener(quitter));
		weUseAClosingWindowListener = true;
	}
	
	public String getTitle() {
		return frame.getTitle();
	}
	
	public void setTitle(String title) {
		changeTitle(title);
	}
	
	protected JFrame getFrame() {
		return frame;
	}
	
	@Override
	public void setVisible(boolean visible) {
		// invokeLater runs the base-class setVisible on the event dispatch thread, so this method
		// returns before the frame is actually shown or hidden.
		SwingUtilities.invokeLater(() -> NonModalFrameDialogBase.super.setVisible(visible));
	}
	
	public void addMenu(JMenuBar menuBar) {
		frame.setJMenuBar(menuBar);
		// Lays the frame out again so the new menu bar gets its space.
		frame.validate();
	}
}
