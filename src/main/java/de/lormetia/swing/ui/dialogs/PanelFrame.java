/*
 * Shows a caller's panel in a non-modal frame of fixed size 600 by 400, with a close button at the
 * lower right; apart from its base class it matches PanelDialog.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.NonModalFrameDialogBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Liest ein Panel ein und stellt es mit ihm gefüllt dar.
 * Das Panel muss insbesondere die Layout-Manager selber setzen...
 */
public class PanelFrame extends NonModalFrameDialogBase {

	// Das Dialogfenster ist fest gesetzt.
	private static final Dimension DIALOG_DIMENSION = new Dimension( 600, 400 );

	/**
	 * Content supplied by the caller; it must set up its own layout.
	 */
	private JPanel panel;
	
	/**
	 * This short form passes null for both the colorizer and the program icon.
	 */
	public PanelFrame( JPanel panel, Point parentLocation, String title ) {
		this( panel, null, parentLocation, null, title );
	}
	
	public PanelFrame( JPanel panel, Colorizer colorizer,
                       Point parentLocation, Image programmIcon,
                       String title ) {
		super( parentLocation, programmIcon, title, DIALOG_DIMENSION, colorizer);
		// populateDialog reads this field, so it is assigned before fillDialog() is called.
		this.panel = panel;
		fillDialog();
	}

	@Override
	protected void populateDialog() {
		add( panel, BorderLayout.CENTER );
		add( createButtonPart(), BorderLayout.SOUTH );
		addEscapeBehaviour();
	}

	private Component createButtonPart() {
		// This local panel is a new button row and shadows the content panel field.
		JPanel panel = new JPanel();
		setColors( panel );
		panel.setLayout( new BorderLayout() );
		panel.add( createQuitButton(), BorderLayout.EAST );
		return panel;
	}

	private Component createQuitButton() {
		JButton button = new JButton( "Schließen" );
		setColors( button );
		button.addActionListener( e -> closeDialog() );
		return button;
	}

}
