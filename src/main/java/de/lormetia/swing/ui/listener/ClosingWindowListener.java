/*
 * Hands a click on the window's close button to a Quitter. With DO_NOTHING_ON_CLOSE, Swing itself
 * leaves the window open, so only what quit does takes effect.
 */
package de.lormetia.swing.ui.listener;

import de.lormetia.swing.logic.Quitter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Leitet das Schliessen eines Fensters ueber das X an einen Quitter weiter. Das Fenster selbst
 * sollte dafuer DO_NOTHING_ON_CLOSE verwenden.
 */
public class ClosingWindowListener extends WindowAdapter {

	private final Quitter quitter;

	public ClosingWindowListener(Quitter quitter) {
		this.quitter = quitter;
	}

	@Override
	public void windowClosing(WindowEvent event) {
		quitter.quit();
	}
}
