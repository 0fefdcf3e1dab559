/*
 * A label showing startText, then the stopwatch time, then endText. A background thread running a
 * StopWatchActualisationRunnable keeps this text up to date. A refresh thread already starts in
 * the constructor. start() tells the current runnable to stop, starts the watch and launches a new
 * runnable and thread. stop() halts the watch and the runnable, then writes the final text once.
 * Text changes go through invokeLater, so setText runs on the Swing event thread.
 */
package de.lormetia.swing.ui.elements.stopwatch;

import de.lormetia.basics.datetime.time.StopWatch;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Ein JLabel, das eine Stoppuhr anzeigt.
 */
public class StopWatchLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	/**
	 * Volatile so that a value written from any thread is seen when the text is built on the event
	 * thread.
	 */
	private volatile String startText;
	
	private volatile String endText;

	private final StopWatch stopWatch;
	
	/**
	 * start() replaces this runnable, and the previous one is only told to stop.
	 */
	private StopWatchActualisationRunnable actualisationRunnable;
	
	/**
	 * Es wird eine StopWatch mit leerem startText und leerem endText erzeugt.
	 */
	public StopWatchLabel() {
		this( "", new StopWatch(), "" );
	}
	
	/** 
	 * Eine StopWatch mit dem startText wird erzeugt. 
	 */
	public StopWatchLabel( String startText ) {
		this( startText, new StopWatch(), "" );
	}
	
	/** 
	 * Eine StopWatch mit dem startText und endText wird erzeugt. 
	 */
	public StopWatchLabel( String startText, String endText ) {
		this( startText, new StopWatch(), endText );
	}
	
	/** 
	 * Die übergebene Stopuhr und startText und endText wird genutzt.
	 */
	public StopWatchLabel( String startText, StopWatch stopWatch, String endText ) {
		this.startText = startText;
		this.stopWatch = stopWatch;
		this.endText = endText;
		createRunnableAndStartActualisationThread();
	}
	
	private void createRunnableAndStartActualisationThread() {
		actualisationRunnable = new StopWatchActualisationRunnable( this );
		Thread thread = new Thread( actualisationRunnable );
		thread.start();
	}
	
	public void setStartText( String startText ) {
		this.startText = startText;
		setStopWatchText();
	}
	
	public void setEndText( String endText ) {
		this.endText = endText;
		setStopWatchText();
	}
	
	public void setSleepTimeMillis( int sleepTimeMillis ) {
		// A later start() creates a new runnable, so this value applies only to the runnable that
		// is current at the time of this call.
		actualisationRunnable.setSleepTimeMillis( sleepTimeMillis );
	}
	
	void setStopWatchText() {
		// The fields are read when the lambda runs on the event thread, not when it is queued.
		SwingUtilities.invokeLater( () -> setText( startText + stopWatch.getTime() + endText ) );
	}
	
	public void start() {
		// The previous runnable is told to stop before a new one is created.
		actualisationRunnable.stop();
		stopWatch.start();
		createRunnableAndStartActualisationThread();
	}
	
	public String getTime() {
		return stopWatch.getTime();
	}
	
	public void stop() {
		// The watch is stopped first so that the final text shows the stopped time.
		stopWatch.stop();
		actualisationRunnable.stop();
		setStopWatchText();
	}
	
	public String getRuntime() {
		return stopWatch.getTime();
	}
	
	@Override
	public String toString() {
		return "StopWatchLabel [" + startText + stopWatch.getTime() + endText + "]";
	}

}
