package com.welmevio.spec.device;

import com.welmevio.os.io.Sensor;

/**
 * Trigger interface backed by a sensor.
 */
public interface SensorReadTrigger {
	/**
	 * Does not extend ReadTrigger, so a sensor-backed trigger implements both interfaces.
	 */
	public Sensor getSensor();
}
