/*
 * Plain holder of calibration results: read mode, an RSSI data set, and two string collections;
 * fields are public and unchecked.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.device.RFIDReadMode;
import com.welmevio.util.DataSet;

import java.util.Collection;

public class Calibration
{
	public RFIDReadMode mode;
	
	public DataSet rssi;
	
	public Collection<String> spurious;
	
	public Collection<String> lowLevelRssi;
}
