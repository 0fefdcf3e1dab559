/*
 * Bundles a foreground and a background colour into one immutable value. The constructor does no
 * checks, so null colours are stored exactly as given.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;

/**
 * Ein Paar aus Vorder- und Hintergrundfarbe fuer ein Element.
 */
public class ElementColors {
	private final Color foregroundColor;
	private final Color backgroundColor;

	public ElementColors(Color foregroundColor, Color backgroundColor) {
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}
}
