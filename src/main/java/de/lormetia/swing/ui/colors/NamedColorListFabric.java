/*
 * Builds a new NamedColorList of nine fixed colours on every call and looks colours up in it by
 * their German names.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;

/**
 * Erzeugt die Liste der benannten Farben.
 */
public class NamedColorListFabric {

	public NamedColorList genrateColorList() {
		NamedColorList list = new NamedColorList();
		list.add(new NamedColor("schwarz", "000000"));
		list.add(new NamedColor("weiss", "FFFFFF"));
		list.add(new NamedColor("rot", "FF0000"));
		list.add(new NamedColor("gruen", "00FF00"));
		list.add(new NamedColor("blau", "0000FF"));
		list.add(new NamedColor("gelb", "FFFF00"));
		list.add(new NamedColor("grau", "808080"));
		list.add(new NamedColor("orange", "FFA500"));
		list.add(new NamedColor("aubergine", "693B58"));
		return list;
	}

	public Color getColorByName(String name) {
		// Each lookup builds the whole list again, which converts all nine hex strings once more.
		return genrateColorList().getColorByName(name);
	}
}
