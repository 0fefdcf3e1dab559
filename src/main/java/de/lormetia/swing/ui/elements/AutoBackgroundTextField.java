/*
 * A text field whose background shows whether it holds text: the empty color when getText() is
 * empty, the filled color otherwise. Every setText call recomputes the color. With the edit check
 * enabled, gaining focus or pressing a key in an editable field switches to the filled color, and
 * losing focus recomputes the color from the content.
 */
package de.lormetia.swing.ui.elements;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Ein Textfeld, das je nach Befüllung der Hintergrundfarbe das Textfeld anpasst.
 *
 */
public class AutoBackgroundTextField extends JTextField {
	private static final long serialVersionUID = -4329507767646491689L;
	
	private final Color filledBackgroundColor;
	private final Color emptyBackgroundColor;

	public AutoBackgroundTextField(int columns, Color filledBackgroundColor,
			Color emptyBackgroundColor, boolean addEditColorCheck) {
		super(columns);
		this.filledBackgroundColor = filledBackgroundColor;
		this.emptyBackgroundColor = emptyBackgroundColor;
		setBackground(emptyBackgroundColor);
		if (addEditColorCheck) {
			addEditColorCheck();
		}
	}
	
	@Override
	public void setText(String text) {
		// Text set from code fires none of the key or focus listeners, so the color is adjusted
		// here.
		super.setText(text);
		adjustBackgroundColor();
	}

	private void adjustBackgroundColor() {
		if (getText().isEmpty()) {
			setBackground(emptyBackgroundColor);
		}
		else {
			setBackground(filledBackgroundColor);
		}
	}
	
	private void addEditColorCheck() {
		addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				adjustBackgroundColor();
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				// An empty editable field turns to the filled color as soon as it is focused; if
				// it is left empty, focusLost turns it back.
				if (isEditable()) {
					setBackground(filledBackgroundColor);
				}
			}
		});
		
		addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				// Keine Aktion
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				// Keine Aktion
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				// Typed input does not go through setText, so pressing a key is what marks the
				// field as filled.
				if (isEditable()) {
					setBackground(filledBackgroundColor);
				}
			}
		});
	}
}
