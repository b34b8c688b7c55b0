/*
 * Write access to a sensor's identifier, type and calculation chip.
 */
package com.welmevio.os.io;

public interface SensorSetter {

	public void setId(String id);

	public void setType(Sensor.SENSOR_TYPE type);

	public void setChip(SensorCalculation chip);
}
