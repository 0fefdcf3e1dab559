/*
 * Callback that receives a field's text when Enter is pressed.
 */
package de.lormetia.swing.ui.elements.textfield;

/**
 * Reagiert auf die Enter-Taste in einem EnterTextField.
 */
public interface EnterReaktor {

	void enterPressed(String text);

}
