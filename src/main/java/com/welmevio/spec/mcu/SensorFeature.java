package com.welmevio.spec.mcu;

import com.welmevio.os.io.Sensor;

/**
 * Feature giving access to the sensor connected to a GPIO line.
 */
public interface SensorFeature extends GPIOFeature {
	/**
	 * Sensor attached to this feature's GPIO line.
	 */
	public Sensor getSensor();
}
