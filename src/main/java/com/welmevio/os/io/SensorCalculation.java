/*
 * Marshallable calculator that converts a measured input voltage into a value on a sensor's scale,
 * tagged with one of the listed chip types.
 */
package com.welmevio.os.io;

import net.ihg.util.xmap.XMLMarshallable;

public interface SensorCalculation extends XMLMarshallable {

	/**
	 * Returns the type of measure processed by this Calculator
	 * 
	 * @return
	 */
	public CHIP_TYPE getType();
	
	/**
	 * Converts the measured voltage into the sensor's own unit.
	 */
	public double getMeasure(double voltage);
	
	public enum CHIP_TYPE {

		LIGHT_APDS_9007_020__3_3V, 
		LIGHT_APDS_9007_020__2_5V, 
		LIGHT_APDS_9007_020__1_8V, 
		TMP_LM60CIM3___3_3V, 
		TMP_LM60CIM3___2_5V,
		TMP_LM60CIM3___1_8V,
		HUMIDITY_HIH_5030_001, 
		VOLTAGE_RESISTORS,
		VOLTAGE_STEINHART_HART, 
		VOLTAGE_POE_BAS40_04___1_8V, 
		VOLTAGE_BATTERY_BAS40_04___1_8V, 
		VOLTAGE_VCC_BAS40_04___1_8V, 
		SONAR_MB1000, 
		SONAR_MB1003, 
		OTHER
	}

}
