/*
 * Exposes the field, the animation loop, the options and the game actions; quit comes from
 * Quitter, and GameOfLifeLogic implements it together with these methods.
 */
package de.lormetia.gameoflife.logic;

import de.lormetia.basics.logic.Version;
import de.lormetia.gameoflife.data.Options;
import de.lormetia.gameoflife.logic.animationloop.AnimationLoop;
import de.lormetia.gameoflife.logic.field.GameField;
import de.lormetia.swing.logic.Quitter;

public interface Logic extends Quitter
{
    public Version getVersion();

    public GameField getField();

    public AnimationLoop getAnimationLoop();

    public void clearGameField();

    public Options getOptions();

    public void showOptionDialog();
}
