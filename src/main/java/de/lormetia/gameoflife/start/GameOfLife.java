/*
 * Program entry point: builds the version label and constructs the game logic with it. The
 * instance is not kept, so that constructor has to start everything else.
 */
package de.lormetia.gameoflife.start;

import de.lormetia.basics.logic.Version;
import de.lormetia.gameoflife.logic.GameOfLifeLogic;

public class GameOfLife {

	public static void main (String[] args)
	{
		Version version = new Version ("0.6.9", "Juli 2019");
		new GameOfLifeLogic (version);
	}
}
