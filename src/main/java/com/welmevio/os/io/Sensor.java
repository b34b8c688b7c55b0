package com.welmevio.os.io;

import com.welmevio.util.Constants;

/**
 * Describes a sensor present in the system
 */
public interface Sensor {

	/**
	 * 
	 * @return This sensor identifier
	 */
	public String getId();

	/**
	 * 
	 * @return The type of Sensor
	 */
	public SENSOR_TYPE getType();

	/**
	 * The Calculator that defines how the measured I/O voltage is transformed
	 * into the Sensor scale/unit
	 * 
	 * @return The Sensor Calculator
	 */
	public SensorCalculation getSensorCalculator();

	/**
	 * Each constant's id is the same text as its name. The unit is the scale that measures of this
	 * type are reported in.
	 */
	public enum SENSOR_TYPE {
		SENSOR_LIGHT("SENSOR_LIGHT", Constants.UNIT.LUMEN), 
		SENSOR_HUMIDITY("SENSOR_HUMIDITY", Constants.UNIT.PERCENTAGE), 
		SENSOR_POE_TEMPERATURE("SENSOR_POE_TEMPERATURE", Constants.UNIT.DEGREE_CELSIUS), 
		SENSOR_CONSUMPTION("SENSOR_CONSUMPTION", Constants.UNIT.WATT), 
		SENSOR_AUX_TEMPERATURE("SENSOR_AUX_TEMPERATURE", Constants.UNIT.DEGREE_CELSIUS), 
		SENSOR_IC_TEMPERATURE("SENSOR_IC_TEMPERATURE", Constants.UNIT.DEGREE_CELSIUS), 
		SENSOR_POE_VOLTAGE("SENSOR_POE_VOLTAGE", Constants.UNIT.VOLT), 
		SENSOR_BATTERY_VOLTAGE("SENSOR_BATTERY_VOLTAGE", Constants.UNIT.VOLT), 
		SENSOR_BATTERY_CAPACITY("SENSOR_BATTERY_CAPACITY", Constants.UNIT.PERCENTAGE), 
		SENSOR_5VCC_VOLTAGE("SENSOR_5VCC_VOLTAGE", Constants.UNIT.VOLT), 
		SENSOR_M6E_TEMPERATURE("SENSOR_M6E_TEMPERATURE", Constants.UNIT.DEGREE_CELSIUS), 
		SENSOR_3G_SIGNAL_LEVEL("SENSOR_3G_SIGNAL_LEVEL", Constants.UNIT.CUSTOM), 
		SENSOR_DISTANCE("SENSOR_DISTANCE", Constants.UNIT.CENTIMETER), 
		SENSOR_TEMPERATURE("SENSOR_TEMPERATURE", Constants.UNIT.DEGREE_CELSIUS), 
		SENSOR_VOLTAGE("SENSOR_VOLTAGE", Constants.UNIT.VOLT);

		private String id;
		private Constants.UNIT unit;

		private SENSOR_TYPE(String id, Constants.UNIT unit) {
			this.id = id;
			this.unit = unit;
		}

		public String getId() {
			return id;
		}

		public Constants.UNIT getUnit() {
			return unit;
		}

		/**
		 * Matches id against each constant's position in the declaration, and returns null when
		 * none is equal.
		 */
		public static SENSOR_TYPE fromInt(int id) {
			for (SENSOR_TYPE sensor : values()) {
				if (sensor.ordinal() == id) {
					return sensor;
				}
			}
			return null;
		}
	}


}
