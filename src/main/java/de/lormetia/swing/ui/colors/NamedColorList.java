/*
 * Keeps named colours in insertion order, with names unique. add rejects a second entry with an
 * existing name. Every lookup scans the list linearly, returns the first match, and returns null
 * rather than throwing when nothing matches.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class NamedColorList {
	private final List<NamedColor> namedColors;

	public NamedColorList() {
		namedColors = new ArrayList<>();
	}

	public void add(NamedColor namedColor) {
		// If the name is already taken, the list stays unchanged and an IllegalArgumentException
		// is thrown.
		if (getNamedColorByName(namedColor.getName()) != null) {
			throw new IllegalArgumentException("Eine Farbe mit dem Namen '" + namedColor.getName() + "' ist bereits vorhanden!");
		}

		namedColors.add(namedColor);
	}

	public NamedColor getNamedColorByName(String name) {
		for (NamedColor namedColor : namedColors) {
			if (namedColor.getName().equals(name)) {
				return namedColor;
			}
		}

		return null;
	}

	/**
	 * Hex values are not checked for uniqueness in add, so when two colours share a hex code the
	 * one added first is returned.
	 */
	public NamedColor getNamedColorByHexcode(String hexValue) {
		for (NamedColor namedColor : namedColors) {
			if (namedColor.getHexValue().equals(hexValue)) {
				return namedColor;
			}
		}

		return null;
	}
	
	/**
	 * The three convenience getters below pass through the null from a failed lookup instead of
	 * reporting an error.
	 */
	public Color getColorByName(String name) {
		NamedColor namedColor = getNamedColorByName(name);
		if (namedColor == null) {
			return null;
		}

		return namedColor.getColor();
	}

	public Color getColorByHexcode(String hexValue) {
		NamedColor namedColor = getNamedColorByHexcode(hexValue);
		if (namedColor == null) {
			return null;
		}

		return namedColor.getColor();
	}

	public String getHexCodeFromNamedColorByName(String name) {
		NamedColor namedColor = getNamedColorByName(name);
		if (namedColor == null) {
			return null;
		}

		return namedColor.getHexValue();		
	}
}
