/*
 * Shows warnings in a JOptionPane and errors in an ErrorDialog, with no logging and no glass pane.
 * Both dialogs are shown later on the event dispatch thread through invokeLater, while the
 * ErrorDialog is created on the calling thread.
 */
package de.lormetia.swing.ui.handler.error;

import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.dialogs.ErrorDialog;

import java.awt.Image;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Einfache Darstellung von Warnung und Fehler mittels
 * normalem Dialog und ErrorDialog.
 */
public class SimpleErrorHandler implements ErrorHandler {
	private final Image programImage;
	private final JFrame parentFrame;

	public SimpleErrorHandler() {
		this( null, null );
	}

	/**
	 * Either argument may be null; without a frame the error dialog gets the fixed position (400,
	 * 150).
	 */
	public SimpleErrorHandler( Image programImage, JFrame parentFrame ) {
		this.programImage = programImage;
		this.parentFrame = parentFrame;
	}

	@Override
	public void warning( String message ) {
		SwingUtilities.invokeLater( () -> warningInEDT( message ) );
	}

	private void warningInEDT( String message ) {
		String brokenMessage = Text.addLineBreaks( message, 80 );
		JOptionPane.showMessageDialog( parentFrame, brokenMessage, "Warnung",
				JOptionPane.WARNING_MESSAGE );
	}

	@Override
	public void error( String message ) {
		error( message, null );
	}

	@Override
	public void error( String message, Exception exception ) {
		ErrorDialog dialog = new ErrorDialog( message, exception, programImage,
				calculateLocation() );
		SwingUtilities.invokeLater( () -> errorInEDT( dialog ) );
	}

	private void errorInEDT( ErrorDialog dialog ) {
		dialog.setVisible( true );
	}

	/**
	 * With a frame, the dialog is placed at the frame's top-left corner from getLocation, which
	 * for a top-level frame is a screen position.
	 */
	private Point calculateLocation() {
		if ( parentFrame == null ) {
			return new Point( 400, 150 );
		}
		return parentFrame.getLocation();
	}
}
