/*
 * Holds a GPS time as a week number and a time of week; it never changes after construction.
 */
package com.welmevio.spec.gps;

public class GPSTime {

	private int wn;
	private long tow;

	public GPSTime(int wn, long tow) {
		this.wn = wn;
		this.tow = tow;

	}

	public int getWeekNumber() {
		return wn;
	}

	public long getTimeOfWeek() {
		return tow;
	}

}
