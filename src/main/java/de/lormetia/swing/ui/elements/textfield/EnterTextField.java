/*
 * Text field reporting its content to an EnterReaktor.
 */
package de.lormetia.swing.ui.elements.textfield;

import javax.swing.JTextField;

/**
 * Ein Textfeld, das beim Drücken der Enter-Taste seinen Text an den Reaktor gibt.
 */
public class EnterTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public EnterTextField(EnterReaktor enterReaktor) {
		// The text is read at the moment Enter fires, not at construction.
		addActionListener(e -> enterReaktor.enterPressed(getText()));
	}

}
