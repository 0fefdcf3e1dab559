/*
 * Pairs a display name with its hex string. The hex is converted to a Color once, in the
 * constructor, so getColor always returns the same instance without parsing again.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;

/**
 * Eine Farbe mit Namen und Hexwert ("RRGGBB", Grossbuchstaben).
 */
public class NamedColor {
	private final String name;
	private final String hexValue;
	private final Color color;

	public NamedColor(String name, String hexValue) {
		this.name = name;
		this.hexValue = hexValue;
		this.color = ColorTranslator.hex2Swing(hexValue);
	}

	public String getName() {
		return name;
	}

	public String getHexValue() {
		return hexValue;
	}

	public Color getColor() {
		return color;
	}
}
