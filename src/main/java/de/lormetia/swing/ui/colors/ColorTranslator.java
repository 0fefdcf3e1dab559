package de.lormetia.swing.ui.colors;

import java.awt.Color;

/**
 * Mit dieser Klasse lassen sich die in Xhtml verwendeten Hexacodes (im Folgenden wegen der sechs Zeichen kurz hex)
 * in Java Colors umwandeln. Auf diese Weise hat man es leichter, konsistente Farben zu verwenden. Zusätzlich kann man
 * mit dieser Klasse natürlich auch die Java Colors in xhtml-Farben umwandeln.
 */

public class ColorTranslator {
	private final NamedColorList namedColors;
	
	public ColorTranslator() {
		NamedColorListFabric namedColorlistFabric = new NamedColorListFabric();
		namedColors = namedColorlistFabric.genrateColorList();
	}
	
	public static Color hex2Swing(String hexColor) {
		// The length is checked first, so "#FF0000" and three-digit short forms are rejected.
		if (hexColor.length() != 6) {
			throw new UnknownColorException("Der Farbwert der hexColor muss sechs Zeichen lang sein. Zum Beispiel \"FF0000\"!"
												+ " hexColor = '" + hexColor +"'");
		}
		int colorValue;
		try {
			colorValue = Integer.parseInt(hexColor, 16);
		} catch (NumberFormatException exception) {
			throw new UnknownColorException("Der Wert der hexColor konnte nicht zur Basis 16 in eine Integerzahl geparst werden. hexColor = " + hexColor);
		}
		// Color(int) reads the low 24 bits as RGB and is always opaque. For example, "FF0000"
		// gives 16711680, which is red.
		return new Color(colorValue);
	}
	
	public static String swing2Hex(Color color) {
		int red = color.getRed();
		int green = color.getGreen();
		int blue = color.getBlue();
		// %02X pads to two uppercase digits, so (0,10,255) gives "000AFF". Alpha is dropped.
		String redHex = String.format("%02X", red);
		String greenHex = String.format("%02X", green);
		String blueHex = String.format("%02X", blue);
		return redHex + greenHex + blueHex;
	}
	
	public Color getColorByName(String name) {
		return namedColors.getColorByName(name);
	}

	public String getHexCodeByName(String name) {
		return namedColors.getHexCodeFromNamedColorByName(name);
	}

	public Color nameOrHex2Swing(String hexColorOrName) {
		// Six hex digits take precedence, so a colour name made of six hex digits is never looked
		// up by name. An unknown name yields null.
		if (hexColorOrName.length() == 6 && hexColorOrName.matches("[A-Fa-f0-9]{6}")) {
			return hex2Swing(hexColorOrName);
		} else {
			return getColorByName(hexColorOrName);
		}
	}
}
