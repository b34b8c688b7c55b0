/*
 * Device message that exposes a sensor id, a measured value and an error code.
 */
package com.welmevio.spec.message;

/**
 * SensorMessage
 */
public interface SensorMessage extends DeviceMessage {

	public int getSensorId();

	public float getMeasure();

	public String getErrorCode();

}
