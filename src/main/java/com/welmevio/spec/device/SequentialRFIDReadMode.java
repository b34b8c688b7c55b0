package com.welmevio.spec.device;

/**
 * Adds only a read time to the base read mode.
 */
public interface SequentialRFIDReadMode extends RFIDReadMode{	
	/**
	 * @return the time that the device must get calibrated for.
	 * This is only a medium value for the controller. Each device can 
	 * divide this value in the best way to suit its proposes.
	 */
	public long getReadTime();
}
