/*
 * Measures elapsed wall time in milliseconds read from TimeHelper, starting at construction. stop
 * freezes the reading in stopTime. start resets the count to zero, while restart resumes it after
 * a stop. The copy constructor copies all three fields, so the copy continues independently from
 * the same state.
 */
package de.lormetia.basics.datetime.time;

import java.io.Serializable;

/**
 * Eine Stoppuhr, die das Anhalten und erneute Starten erlaubt.
 */
public class StopWatch implements Serializable {
	private final static long serialVersionUID = 1L;
	private long startTime;
	private boolean stopped;
	private long stopTime;
	
	public StopWatch() {
		start();
	}
	
	public StopWatch(StopWatch that){
		this.startTime = that.startTime;
		this.stopped = that.stopped;
		this.stopTime = that.stopTime;
	}
	
	public void start() {
		startTime =  TimeHelper.getCurrentTimeInMilliseconds();
		stopped = false;
	}
	
	public String getTime() {
		long seconds = getTimeInSeconds();
		return TimeHelper.secondsToHoursMinutesSeconds(seconds);
	}
	
	public long getTimeInSeconds() {
		long duration = getTimeInMilliSeconds();
		// Integer division truncates, e.g. 2999 ms gives 2 seconds.
		duration /= 1000;
		return duration;
	}
	
	long getTimeInMilliSeconds() {
		if (stopped) {
			return stopTime - startTime;
		} else {
			return TimeHelper.getCurrentTimeInMilliseconds() - startTime;
		}
	}
	
	public void stop() {
		if (!stopped) {
			stopTime = TimeHelper.getCurrentTimeInMilliseconds();
			stopped = true;
		}
	}
	
	public void restart() {
		if (stopped) {
			long newStartTime = TimeHelper.getCurrentTimeInMilliseconds();
			// Reads the frozen duration while stopped is still true, then moves startTime back by
			// that amount so the count resumes from it. Example: 2000 ms frozen and resumed at
			// time 10000 gives startTime 8000.
			long oldStoppWatchTimeInMillies = getTimeInMilliSeconds();
			startTime = newStartTime - oldStoppWatchTimeInMillies;
			stopped = false;
			stopTime = 0;
		}
	}
	
	@Override
	public String toString() {
		return "StopWatch [" + getTime() + "]";
	}
}
