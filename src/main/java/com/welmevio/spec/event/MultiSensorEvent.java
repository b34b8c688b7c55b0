/*
 * Device event collecting several sensor readings, each with its sensor, value and feature ID.
 */
package com.welmevio.spec.event;

import com.welmevio.os.io.Sensor;

import java.util.Collection;

public interface MultiSensorEvent extends DeviceEvent {
	public void addSensor(SensorData data);

	public Collection<SensorData> getData();

	public static interface SensorData {
		public Sensor getSensor();

		public double getValue();

		public int getFeatureID();
	}
}
