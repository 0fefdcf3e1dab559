/*
 * Converts between Color and hex strings by delegating to ColorTranslator. It also inverts colours
 * one channel at a time.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;

/**
 * Wandelt Java-Farben in sechsstellige Hexwerte ("RRGGBB", Grossbuchstaben, ohne "#") um und zurueck.
 */
public class ColorTool {

	public String javaColorToHexColor(Color color) {
		return ColorTranslator.swing2Hex(color);
	}

	public Color hexColorToJavaColor(String hexColor) {
		return ColorTranslator.hex2Swing(hexColor);
	}

	/**
	 * Liefert die Komplementaerfarbe, damit Text auf einem Hintergrund in der uebergebenen Farbe
	 * lesbar bleibt.
	 */
	public Color anticolor(Color color) {
		// Each channel is mirrored within 0..255, so (255,165,0) becomes (0,90,255). Alpha is not
		// carried over, so the result is always opaque.
		return new Color(255 - color.getRed(), 255 - color.getGreen(), 255 - color.getBlue());
	}
}
