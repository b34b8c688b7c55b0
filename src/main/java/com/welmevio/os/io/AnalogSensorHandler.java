/*
 * Sensor handler that can also be polled for a float measurement.
 */
package com.welmevio.os.io;

import java.io.IOException;

public interface AnalogSensorHandler extends SensorHandler {

	public float getMeasure() throws IOException;
	
}
