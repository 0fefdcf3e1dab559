/*
 * Window-level operations: showing, asking before quitting and shutting down, the options dialog,
 * the information pages, and error reporting inherited from ErrorHandler.
 */
package de.lormetia.gameoflife.ui;

import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.gameoflife.data.Options;

public interface Gui extends ErrorHandler {

	public void show ();
	
	public boolean askUserToQuit ();

	public void quit ();

	public void showOptionDialog (Options options);

	public void about ();

	public void help ();
	
	public void changes ();
	
	public void todo ();
}
