/*
 * Device event for a single sensor reading. The constants name the keys for value, sensor and
 * feature ID.
 */
package com.welmevio.spec.event;

import com.welmevio.os.io.Sensor;

public interface SensorEvent extends DeviceEvent {
	final public static String VALUE = "VALUE";
	final public static String SENSOR = "SENSOR";
	final public static String FEATURE_ID = "FEATURE_ID";

	public Sensor getSensor();

  public double getValue();

  public void setSensor(Sensor sensor);
  
  public void setValue(double value);
}
