/*
 * The registry side of window focus notification, paired with WindowFocusObserver.
 */
package de.lormetia.swing.ui.windowFocusFrame;

/**
 * Ein Fenster, das seine Beobachter über den Erhalt und den Verlust des Fokus informiert.
 */
public interface WindowFocusObservable {

	void addObserver(WindowFocusObserver observer);

	void deleteObserver(WindowFocusObserver observer);

	void notifyObserversFocusGained();

	void notifyObserversFocusLost();
}
