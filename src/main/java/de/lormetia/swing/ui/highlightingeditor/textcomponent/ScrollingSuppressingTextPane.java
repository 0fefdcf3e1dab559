/*
 * Lets Swing scroll only while a flag is on, and the two ChangeReactor calls switch that flag.
 */
package de.lormetia.swing.ui.highlightingeditor.textcomponent;

import de.lormetia.swing.ui.highlightingeditor.multiplereactor.ChangeReactor;

import java.awt.Rectangle;

import javax.swing.JTextPane;

/**
 * Eine JTextPane, die nicht scrollt, solange nicht auf Änderungen reagiert wird. So springt die
 * Ansicht nicht, wenn das Programm den Text ersetzt, hervorhebt oder das Caret zurücksetzt.
 */
public class ScrollingSuppressingTextPane extends JTextPane implements ChangeReactor {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts true, so the pane scrolls normally until doNotReactOnChanges is called. It is
	 * volatile, so a switch made on one thread is seen by the event thread.
	 */
	private volatile boolean scrollingAllowed = true;

	@Override
	public void reactOnChanges() {
		scrollingAllowed = true;
	}

	@Override
	public void doNotReactOnChanges() {
		scrollingAllowed = false;
	}

	@Override
	public void scrollRectToVisible(Rectangle rectangle) {
		// Caret moves in Swing text components scroll through this method, so dropping the call
		// here keeps the viewport still.
		if (scrollingAllowed) {
			super.scrollRectToVisible(rectangle);
		}
	}

}
