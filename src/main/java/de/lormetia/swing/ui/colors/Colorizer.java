package de.lormetia.swing.ui.colors;

import de.lormetia.swing.ui.GuiTools;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Verwaltet verschiedene Farbkombis, um so Rot für Fehler zu verwenden und so weiter.
 */

public class Colorizer extends ColorTool {
	public static final String GENERAL = "GENERAL";
	public static final String RIGHT = "RIGHT";
	public static final String WRONG = "WRONG";
	public static final String WARN = "WARN";	
	public static final String WARN_HIGH = "WARN_HIGH";
	public static final String GREY = "GREY";
	/**
	 * Keys are the type constants above. setColorsForType can add any other key.
	 */
	private Map<String, ElementColors> colors;
	
	public Colorizer() {
		colors = new HashMap<String, ElementColors>();		
		// initColors runs inside the constructor, so an override in a subclass runs before that
		// subclass's own fields are initialised.
		initColors();
	}

	protected void initColors() {
		Color generalFg = new Color(   0,   0, 150);
		Color generalBg = new Color( 230, 230, 255);
		ElementColors general = new ElementColors(generalFg, generalBg);
		// The map is still empty here, so every add succeeds. getForegroundColor() and
		// getBackgroundColor() rely on GENERAL being registered.
		addNewColortype(GENERAL, general);
		
		Color rightFg = new Color(   0, 150,   0);
		Color rightBg = new Color( 230, 255, 230);
		ElementColors right = new ElementColors(rightFg, rightBg);
		addNewColortype(RIGHT, right);
		
		Color wrongFg = new Color( 150,   0,   0);
		Color wrongBg = new Color( 255, 230, 230);
		ElementColors wrong = new ElementColors(wrongFg, wrongBg);
		addNewColortype(WRONG, wrong);
		
		Color warnFg = new Color( 150, 150,   0);
		Color warnBg = new Color( 255, 255, 230);
		ElementColors warn = new ElementColors(warnFg, warnBg);
		addNewColortype(WARN, warn);
		
		// WARN_HIGH uses the same background as WARN; only its foreground is brighter.
		Color warnHighFg = new Color( 200, 200,   0);
		Color warnHighBg = new Color( 255, 255, 230);
		ElementColors warnHigh = new ElementColors(warnHighFg, warnHighBg);
		addNewColortype(WARN_HIGH, warnHigh);
		
		Color greyFg = new Color( 150, 150, 150);
		Color greyBg = new Color( 255, 255, 255);
		ElementColors grey = new ElementColors(greyFg, greyBg);
		addNewColortype(GREY, grey);
		
	}
	
	/**
	 * Fügt ein neuen Farbtyp hinzu. Liefert false zurück, wenn dieser schon vorhanden ist und überschrieben werden müsste!
	 */
	public boolean addNewColortype(String type, ElementColors elementColors) {
		// An existing entry stays unchanged, so callers must check the returned false.
		if (colors.containsKey(type)) {
			return false;
		} else {
			colors.put(type, elementColors);
			return true;
		}
		
	}
	
	/**
	 * Überschreibt eine existierende Farbe, d.h. wenn type noch nicht existiert, wird nichts gemacht.
	 * Um einen neuen Farbtypen hinzuzufügen siehe addNewColortype(type, elementColors).
	 */
	public boolean overwriteColortype(String type, ElementColors elementColors) {
		if (colors.containsKey(type)) {
			colors.put(type, elementColors);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Überschreibt eine existierende Farbe; wenn type noch nicht existiert, wird der Typ neu angelegt.
	 * Im Gegensatz zu addNewColortype(type, elementColors) und zu overwriteColortype(type, elementColors) muss die Existenz nicht
	 * vorher überprüft werden, dafür hat man keinerlei Feedback ob type schon existiert hatte.
	 */
	public void setColorsForType(String type, ElementColors newElementColors) {
		colors.put(type, newElementColors);
	}	
	
	/** Liefert die Vordergrundfarbe, welche von setColors verwendet wird. */
	public Color getForegroundColor() {
		return colors.get(GENERAL).getForegroundColor();
	}
	
	/** Liefert die Hintergrundfarbe, welche von setColors verwendet wird. */
	public Color getBackgroundColor() {
		return colors.get(GENERAL).getBackgroundColor();
	}
	
	public Color getForegroundColor(String type) {
		// An unregistered type gives null from the map, and the next line then throws
		// NullPointerException. The same holds for every type lookup below.
		ElementColors elementColors = colors.get(type);
		return elementColors.getForegroundColor();
	}
	
	/** Liefert die Hintergrundfarbe des übergebenen Typs. */
	public Color getBackgroundColor(String type) {
		ElementColors elementColors = colors.get(type);
		return elementColors.getBackgroundColor();
	}
	
	/**
	 * Setzt die Farben eines Elements, das GENERAL Colors verwenden soll.
	 */
	public void setColors(Component component) {
		setColorsOfComponentByType(GENERAL, component);
	}

	/**
	 * Setzt die Farben eines Elements, das positive Farben verwenden soll, zum Beispiel das Feedback wenn etwas geklappt hat o.ä.
	 */
	public void setColorsRight(Component component) {
		setColorsOfComponentByType(RIGHT, component);
	}

	/**
	 * Setzt die Farben eines Elements, das negative Farben verwenden soll, zum Beispiel das Feedback wenn etwas nicht geklappt hat o.ä.
	 */
	public void setColorsWrong(Component component) {
		setColorsOfComponentByType(WRONG, component);
	}

	/**
	 * Setzt die Farben eines Elements, das Warnfarben (leichte) verwenden soll, zum Beispiel das Feedback wenn ein bestimmter Wert überschritten wurde o.ä.
	 */
	public void setColorsWarn(Component component) {
		setColorsOfComponentByType(WARN, component);
	}
	
	/**
	 * Setzt die Farben eines Elements, das Warnfarben (stärkere) verwenden soll, zum Beispiel das Feedback wenn ein bestimmter Wert überschritten wurde o.ä.
	 */
	public void setColorsWarnHigh(Component component) {
		setColorsOfComponentByType(WARN_HIGH, component);
	}
	
	/**
	 * Setzt die Farben eines Elements, das den Eindruck "nicht aktiv" erzeugen soll.
	 */
	public void setColorsGrey(Component component) {
		setColorsOfComponentByType(GREY, component);
	}
	
	/**
	 * Setzt die Farben eines Elements, das entsprechend des Types gefärbt werden soll.
	 */
	public void setColorsOfComponentByType(String type, Component component) {
		ElementColors elementColors = colors.get(type);
		Color foregroundColor = elementColors.getForegroundColor();
		Color backgroundColor = elementColors.getBackgroundColor();
		component.setForeground(foregroundColor);
		component.setBackground(backgroundColor);
	}
	
	/**
	 * Setzt die invertierten Farben eines Elements, das entsprechend des Types gefärbt werden soll.
	 */
	public void setInverseColorsOfComponentByType(String type, Component component) {
		ElementColors elementColors = colors.get(type);
		// Foreground and background are swapped compared with setColorsOfComponentByType.
		Color foregroundColor = elementColors.getBackgroundColor();
		Color backgroundColor = elementColors.getForegroundColor();
		component.setForeground(foregroundColor);
		component.setBackground(backgroundColor);
	}

	/**
	 * Setzt den Standardrand für das übergebene JPanel.
	 */
	public void setStandardBorder(JPanel panel, String title) {
		Color color = getForegroundColor();
		GuiTools.createTitle(title, panel, color);
	}
	
	/**
	 * Wandelt eine Java Color in einen HTML-String um, der mit einem "#" beginnt.
	 */
	public String getHTMLColor(Color color) {
		// Color.RED gives "#FF0000".
		return "#" + javaColorToHexColor(color);
	}
	public void setEditFieldColors(JTextField field) {
		// This delegates to GuiTools and does not use the colours held in this map.
		GuiTools.setEditFieldColors(field);
	}
	public void setEditAreaColors(JTextArea area) {
		GuiTools.setEditAreaColors(area);
	}
}
