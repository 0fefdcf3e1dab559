/*
 * Keeps the base colour scheme but replaces the GENERAL colour type with black and white.
 */
package de.lormetia.gameoflife.ui;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.colors.ElementColors;

import java.awt.Color;

public class GameOfLifeColorizer extends Colorizer {

	@Override
	protected void initColors ()
	{
		// Runs first, so that the override below is not undone by the base defaults.
		super.initColors();
		overwriteColortype("GENERAL", new ElementColors(Color.BLACK, Color.WHITE));
	}
}
