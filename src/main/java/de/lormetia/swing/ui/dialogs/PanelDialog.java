/*
 * Shows a caller's panel in a modal dialog of fixed size 600 by 400, with a close button at the
 * lower right.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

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
public class PanelDialog extends ModalDialogBase {

	// Das Dialogfenster ist fest gesetzt.
	private static final Dimension DIALOG_DIMENSION = new Dimension( 600, 400 );

	/**
	 * Content supplied by the caller; it must set up its own layout.
	 */
	private JPanel panel;
	
	public PanelDialog( JPanel panel, Colorizer colorizer,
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

	private JButton createQuitButton() {
		JButton button = new JButton( "Schließen" );
		setColors( button );
		// The button closes the dialog through the base class's closeDialog().
		button.addActionListener( e -> closeDialog() );
		return button;
	}

}
