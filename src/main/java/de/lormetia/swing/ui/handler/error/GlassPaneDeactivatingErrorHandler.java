/*
 * Shows warnings and errors to the user in Swing dialogs, and first switches off a disabling glass
 * pane so the dialog can be used. Each public call logs the message right away when a logger is
 * present. It then schedules the dialog on the event dispatch thread through invokeLater. The
 * error dialog itself is built on the calling thread and placed by calculateLocation. After the
 * error dialog is shown, an optional runnable set through setReactOnError runs. Subclasses can
 * change how the dialog is built or placed.
 */
package de.lormetia.swing.ui.handler.error;

import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.basics.system.ExceptionHelper;
import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.dialogs.ErrorDialog;
import de.lormetia.swing.ui.elements.DisabledGlassPane;

import java.awt.Component;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Darstellung von Warnung und Fehler
 * in einem modalen Dialog.
 */
public class GlassPaneDeactivatingErrorHandler implements ErrorHandler {
	private static final Point DEFAULT_PARENT_LOCATION = new Point( 400, 150 );

	private final Image programImage;
	private final Component parentComponent;
	private final DisabledGlassPane glassPane;
	protected final Logger logger;
	/**
	 * Switched on by setReactOnError and never reset; errorInEDT checks it before running
	 * specialReactOnError.
	 */
	private boolean weHaveSpecialReactOnError;
	private Runnable specialReactOnError;

	public GlassPaneDeactivatingErrorHandler( Image programImage,
			Component parentComponent, DisabledGlassPane glassPane ) {
		this( programImage, parentComponent, glassPane, null );
	}

	public GlassPaneDeactivatingErrorHandler( Image programImage,
			Component parentComponent, DisabledGlassPane glassPane, Logger logger ) {
		this.programImage = programImage;
		this.parentComponent = parentComponent;
		this.glassPane = glassPane;
		this.logger = logger;
		weHaveSpecialReactOnError = false;
	}

	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public GlassPaneDeactivatingErrorHandler setReactOnError(
			Runnable specialReactOnError ) {
		weHaveSpecialReactOnError = true;
		this.specialReactOnError = specialReactOnError;
		return this;
	}

	@Override
	public void warning( String message ) {
		log( "Warnung: " + message );
		SwingUtilities.invokeLater( () -> warningInEDT( message ) );
	}

	/**
	 * Runs on the event dispatch thread. The glass pane is deactivated before the dialog appears,
	 * and the message is broken into lines by Text.addLineBreaks with the argument 80.
	 */
	private void warningInEDT( String message ) {
		glassPane.deactivate();
		String brokenMessage = Text.addLineBreaks( message, 80 );
		JOptionPane.showMessageDialog( parentComponent, brokenMessage, "Warnung",
				JOptionPane.WARNING_MESSAGE );
	}

	@Override
	public void error( String message ) {
		error( message, null );
	}

	@Override
	public void error( String message, Exception exception ) {
		ErrorDialog dialog = createErrorDialog( message, exception );
		if ( logger != null ) {
			dialog.addLogger( logger );
		}
		// The logged line carries the exception's name and message only when an exception is
		// given; for error(message) it is just "Fehler: " plus the message.
		log( "Fehler: " + message + ( exception == null ?
				  ""
				: " - " + ExceptionHelper.getExceptionNameAndMessage( exception ) ) );
		SwingUtilities.invokeLater( () -> errorInEDT( dialog ) );
	}

	protected ErrorDialog createErrorDialog( String message, Exception exception ) {
		return new ErrorDialog( message, exception, programImage, calculateLocation() );
	}

	private void errorInEDT( ErrorDialog dialog ) {
		glassPane.deactivate();
		dialog.setVisible( true );
		// The special reaction runs only after setVisible has returned for the dialog.
		if ( weHaveSpecialReactOnError ) {
			specialReactOnError.run();
		}
	}

	/**
	 * A null parent gives the fixed (400, 150). Otherwise the parent's location on the screen is
	 * used, also for a panel inside a window.
	 */
	protected Point calculateLocation() {
		if ( parentComponent == null ) {
			return DEFAULT_PARENT_LOCATION;
		}
		Point location = new Point();
		SwingUtilities.convertPointToScreen( location, parentComponent );
		return location;
	}

	private void log( String message ) {
		if ( logger != null ) {
			logger.log( message );
		}
	}
}
