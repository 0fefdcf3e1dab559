/*
 * Wires a 50 by 50 field, the options, an animation loop over that field, the GUI and the session
 * manager together, and restores saved options before the window is shown. On a confirmed quit it
 * stops the loop, saves the session and closes the GUI.
 */
package de.lormetia.gameoflife.logic;

import de.lormetia.basics.logic.Version;
import de.lormetia.gameoflife.data.Options;
import de.lormetia.gameoflife.logic.animationloop.AnimationLoop;
import de.lormetia.gameoflife.logic.field.GameField;
import de.lormetia.gameoflife.ui.GameOfLifeGui;
import de.lormetia.gameoflife.ui.Gui;

public class GameOfLifeLogic implements Logic
{
    private final Version version;

    private final GameField field;

    private final Gui gui;

    private final AnimationLoop animationLoop;

    private final Options options;

    private final SessionManager sessionManager;

    public GameOfLifeLogic( Version version )
    {
        this.version = version;
        field = new GameField( 50, 50 );
        options = new Options();
        animationLoop = new AnimationLoop( field );
        gui = new GameOfLifeGui( this );

        // The GUI also serves as the error handler for session file problems, and load runs before
        // show so the stored options are in place before the window appears.
        sessionManager = new SessionManager( gui, options );
        sessionManager.load();

        gui.show();
    }

    @Override
    public Version getVersion()
    {
        return version;
    }

    @Override
    public GameField getField()
    {
        return field;
    }

    @Override
    public void quit()
    {
        // If the user declines, nothing is stopped or saved.
        boolean quit = gui.askUserToQuit();
        if ( quit )
        {
            internalQuit();
        }
    }

    private void internalQuit()
    {
        // stop only clears the loop's running flag, so the loop thread may still be finishing a
        // step while the session is saved.
        animationLoop.stop();

        sessionManager.save();
        gui.quit();
    }

    @Override
    public AnimationLoop getAnimationLoop()
    {
        return animationLoop;
    }

    @Override
    public void clearGameField()
    {
        field.clear();
    }

    @Override
    public Options getOptions()
    {
        return options;
    }

    @Override
    public void showOptionDialog()
    {
        gui.showOptionDialog( options );
    }
}
