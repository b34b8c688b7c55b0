package com.welmevio.os.io;

import com.welmevio.framework.spec.hw.Hysteresis;

/**
 * Write side of a SensorHandler, since SensorHandler itself exposes no setters.
 */
public interface SensorHandlerSetter {

	/**
	 * Sets the Sensor associated to the SensorHandler
	 * 
	 * @see SensorHandler
	 * @param sensor
	 *            The sensor that this SensorHandler is using
	 */
	public void setSensor(Sensor sensor);

	/**
	 * Sets the Hysteresis logic for the sensor use case
	 * 
	 * @param hysteresis
	 */
	public void setHysteresis(Hysteresis hysteresis);

}
