package de.lormetia.swing.ui.windowFocusFrame;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * A normal JFrame, but able to inform observers if the focus is gotten or lost.
 * Useful, if for example in some situations an event reaction has to be
 * disabled if the primary focus is on another window.
 */
public class JWindowFocusFrame extends JFrame
		implements WindowFocusObservable {
	private static final long serialVersionUID = 2608033940961073037L;

	/**
	 * Observers are notified in the order they were added. An observer added twice is notified
	 * twice, and deleteObserver removes only one entry.
	 */
	private List<WindowFocusObserver> observers = new ArrayList<>();

	public JWindowFocusFrame() {
		// Forwards the frame's own focus changes to the observers.
		WindowFocusListener listener = new WindowFocusListener() {
			@Override
			public void windowGainedFocus( WindowEvent event ) {
				notifyObserversFocusGained();
			}

			@Override
			public void windowLostFocus( WindowEvent event ) {
				notifyObserversFocusLost();
			}
		};
		addWindowFocusListener( listener );
	}

	@Override
	public void addObserver( WindowFocusObserver observer ) {
		observers.add( observer );
	}

	@Override
	public void deleteObserver( WindowFocusObserver observer ) {
		observers.remove( observer );
	}

	/**
	 * Notify all the observers that the window gained the focus.
	 */
	@Override
	public void notifyObserversFocusGained() {
		// Adding or removing observers from inside a callback throws
		// ConcurrentModificationException from this loop.
		for ( WindowFocusObserver observer : observers ) {
			observer.updateFocusGained();
		}
	}

	/**
	 * Notify all the observers that the window lost the focus.
	 */
	@Override
	public void notifyObserversFocusLost() {
		for ( WindowFocusObserver observer : observers ) {
			observer.updateFocusLost();
		}
	}
}
