/*
 * Converts GPS week-and-time-of-week readings into Unix milliseconds and forwards location and
 * time queries to the global GPSManager; the static methods keep no state, and main only prints
 * sample conversions.
 */
package com.welmevio.util;

import com.welmevio.spec.gps.GPSLocation;
import com.welmevio.spec.gps.GPSManager;
import com.welmevio.spec.gps.GPSTime;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class GPSUtil {

	
	public static final long GPS_MILLIS_SINCE_UNIX_TIME = 315961200029l;

	public static final long MILLIS_IN_WEEK = 604800000l;
	
	public static Collection<GPSLocation> getLocationForId(String gpsService) {
		return GPSManager.getGlobal().getLocationForId(gpsService);
	}
	
	public static Collection<GPSLocation> getLocation() {
		return GPSManager.getGlobal().getLocation();
	}
	
	public static GPSTime getTimeForId(String gpsService) {
		return GPSManager.getGlobal().getTimeForId(gpsService);
	}
	
	public static GPSTime getTime() {
		return GPSManager.getGlobal().getTime();
	}
	
	public static long getUnixTimeFromGPS(GPSTime time) { 
		return getUnixTimeFromGPS(time.getWeekNumber(), time.getTimeOfWeek());
	}
	
	/**
	 * Adds the GPS epoch constant, the whole weeks and the time of week, plus a fixed 3600000 ms;
	 * week is widened to long before multiplying, so week 2 with tow 1000 gives
	 * GPS_MILLIS_SINCE_UNIX_TIME + 1209600000 + 1000 + 3600000.
	 */
	public static long getUnixTimeFromGPS(int week, long tow) {
		return GPS_MILLIS_SINCE_UNIX_TIME + (week * MILLIS_IN_WEEK) + tow + (3600000l);
	}
	
	public static void main(String args[]) {
		try {
			
			Calendar cal = Calendar.getInstance();
			cal.set(1980, 0, 6, 0, 0, 0); 
			
			long diff = cal.getTimeInMillis();
			System.out.println(diff);

			long l = GPS_MILLIS_SINCE_UNIX_TIME;
			System.out.println(new Date(l));
			
			l = 1446937200029l;
			System.out.println(new Date(l));

			l = getUnixTimeFromGPS(1870, 120493500l);
			System.out.println(new Date(l));


		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
