/*
 * Converts analog readings into temperature, light level, relative humidity and supply voltage,
 * and maps fixed frequency and volume codes to small integers. Each conversion picks its constants
 * from the sensor's chip type. An unknown chip keeps the default constants and only logs a
 * warning, so no conversion fails on chip type. The temperature, light and voltage conversions
 * first scale the input by the chip's reference voltage, while humidity uses the input as given.
 */
package com.welmevio.util;

import com.welmevio.os.io.Sensor;
import com.welmevio.os.io.SensorCalculation;
import com.welmevio.spec.device.DeviceSpec;

import net.ihg.util.log.ClassLog;
import net.ihg.util.log.ClassLogFactory;

public class ADRDUtil {
	
	/**
	 * Shared logger for unknown-chip warnings from every conversion.
	 */
	protected static ClassLog log = ClassLogFactory.getLog("[SENSOR]");

	/**
	 * Scales the reading by the reference voltage, converts it to millivolts, subtracts 424 and
	 * divides by 6.25. Example: 0.3 on a 3.3 V chip gives 990 mV, and (990 - 424) / 6.25 = 90.56
	 * before rounding.
	 */
	public static float volts2degrees(float volts, Sensor s, DeviceSpec spec) {
		// This default is kept for any chip type other than the three listed.
		float referenceVoltage = 3.3F;
		if (SensorCalculation.CHIP_TYPE.TMP_LM60CIM3___3_3V.equals(s.getSensorCalculator().getType())) {
			referenceVoltage = 3.3F;
		} else if (SensorCalculation.CHIP_TYPE.TMP_LM60CIM3___2_5V.equals(s.getSensorCalculator().getType())) {
			referenceVoltage = 2.5F;
		} else if (SensorCalculation.CHIP_TYPE.TMP_LM60CIM3___1_8V.equals(s.getSensorCalculator().getType())) {
			referenceVoltage = 1.8F;
		} else {
			log.warn("Unknown temperature sensor chip: "+ s.getSensorCalculator());
		}
		float temperature = ( (referenceVoltage * volts) * 1000 - 424) / 6.25f;
		// Rounds temperature to whole degrees.
		return (float) MathUtil.round(temperature, MathUtil.ZERO_DECIMAL);
	}
	
	/**
	 * Returns one of a fixed set of lux steps, not a continuous value. Inputs below 0.2 return NaN
	 * before any scaling. Every band limit is the reference divided by a constant, and the reading
	 * is scaled by that same reference, so a limit of ref/k matches a raw reading of 1/k. Example:
	 * raw 0.3 on a 3.3 V chip scales to 0.99, which lies in [ref/4.4, ref/3.3) = [0.75, 1.0), so
	 * enclosed devices get 300 and others get 30.
	 */
	public static float volts2lux(float volts, Sensor s, DeviceSpec spec){
		if(volts < 0.2 ){
			return Float.NaN;
		}
		
		float referenceVoltage = 3.3F;
		if (SensorCalculation.CHIP_TYPE.LIGHT_APDS_9007_020__3_3V.equals(s.getSensorCalculator().getType())) {
			referenceVoltage = 3.3F;
		} else if (SensorCalculation.CHIP_TYPE.LIGHT_APDS_9007_020__1_8V.equals(s.getSensorCalculator().getType())) {
			referenceVoltage = 1.8F;
		} else if (SensorCalculation.CHIP_TYPE.LIGHT_APDS_9007_020__2_5V.equals(s.getSensorCalculator().getType())) {
			referenceVoltage = 2.5F;
		} else {
			log.warn("Unknown temperature sensor chip: "+ s.getSensorCalculator());
		}
		
		// From here on, volts holds the scaled value, and every band limit below is compared
		// against it.
		volts = volts * referenceVoltage ;
		
		// Enclosed products use their own table of 11 steps, whose top step starts at ref/1.5. The
		// test reads the product code from the spec.
		if(CodeUtil.isEnclosed(spec.getCode())){
			// Each else-if re-checks a lower limit that the previous branch already guarantees, so
			// the bands are contiguous. A value that lands exactly on a limit goes to the higher
			// band.
			if(volts < referenceVoltage/6.6){
				return 0;
			}
			else if(volts >= referenceVoltage/6.6 && volts < referenceVoltage/4.4){
				return 70;
			}
			else if(volts >= referenceVoltage/4.4 && volts < referenceVoltage/3.3){
				return 300;
			}
			else if(volts >= referenceVoltage/3.3 && volts < referenceVoltage/2.64){
				return 700;
			}
			else if(volts >= referenceVoltage/2.64 && volts < referenceVoltage/2.36){
				return 1800;
			}
			else if(volts >= referenceVoltage/2.36 && volts < referenceVoltage/2.2){
				return 2600;
			}
			else if(volts >= referenceVoltage/2.2 && volts < referenceVoltage/1.94){
				return 5000;
			}
			else if(volts >= referenceVoltage/1.94 && volts < referenceVoltage/1.84){
				return 10000;
			}
			else if(volts >= referenceVoltage/1.84 && volts < referenceVoltage/1.74){
				return 25000;
			}
			else if(volts >= referenceVoltage/1.74 && volts < referenceVoltage/1.5){
				return 50000;
			}
			else{
				return 100000;
			}
		}
		else{
			// The non-enclosed table has 13 steps from 0 to 100000, and its top step starts at
			// ref/1.14.
			if(volts < referenceVoltage/6.6){
				return 0;
			}
			else if(volts >= referenceVoltage/6.6 && volts < referenceVoltage/4.4){
				return 15;
			}
			else if(volts >= referenceVoltage/4.4 && volts < referenceVoltage/3.3){
				return 30;
			}
			else if(volts >= referenceVoltage/3.3 && volts < referenceVoltage/2.64){
				return 70;
			}
			else if(volts >= referenceVoltage/2.64 && volts < referenceVoltage/2.07){
				return 300;
			}
			else if(volts >= referenceVoltage/2.07 && volts < referenceVoltage/1.84){
				return 700;
			}
			else if(volts >= referenceVoltage/1.84 && volts < referenceVoltage/1.74){
				return 1500;
			}
			else if(volts >= referenceVoltage/1.74 && volts < referenceVoltage/1.5){
				return 3000;
			}
			else if(volts >= referenceVoltage/1.5 && volts < referenceVoltage/1.43){
				return 5000;
			}
			else if(volts >= referenceVoltage/1.43 && volts < referenceVoltage/1.38){
				return 10000;
			}
			else if(volts >= referenceVoltage/1.38 && volts < referenceVoltage/1.18){
				return 25000;
			}
			else if(volts >= referenceVoltage/1.18 && volts < referenceVoltage/1.14){
				return 50000;
			}
			else{
				return 100000;
			}
		}
		
	}
	
	/**
	 * Converts linearly on the unscaled input: subtract 0.1515, then divide by 0.00636. Example:
	 * 0.47 gives 0.3185 / 0.00636 ≈ 50.08, which rounds to 50. A negative result becomes NaN
	 * before rounding. There is no upper clamp, so inputs above about 0.7875 give more than 100.
	 */
	public static float volts2rh(float volts, Sensor s, DeviceSpec spec) {
		float rh = ((volts - 0.1515F)/ 0.00636F);
		rh = rh < 0 ? Float.NaN : rh;
		return (float) MathUtil.round(rh, MathUtil.ZERO_DECIMAL);
	}
	
	

	/**
	 * Recovers a voltage from a divided-down reading. The input is scaled by the reference,
	 * multiplied by the divider ratio (r1 + r2) / r1, and then leak * r1 is added. Example for the
	 * VCC chip: 0.5 gives 1.8 * 0.5 * 66100 / 10000 = 5.949.
	 */
	public static float volts2Volts(float measure, Sensor s, DeviceSpec spec){
		// These defaults stay in force for unknown chip types, which only log a warning.
		int r1 = 10000;
		int r2 = 47000;
		float vRef = 1.8F;
		float leak = 0;
				
		if(SensorCalculation.CHIP_TYPE.VOLTAGE_POE_BAS40_04___1_8V.equals(s.getSensorCalculator().getType())){
			vRef = 1.8F;
			r1 = 10000;
			r2 = 459000;
			// Only the PoE chip has a leakage term, which adds 1.3e-05 * 10000 = 0.13 to its
			// result.
			leak = 1.3e-05F; 
			
		}
		else if(SensorCalculation.CHIP_TYPE.VOLTAGE_VCC_BAS40_04___1_8V.equals(s.getSensorCalculator().getType())){
			vRef = 1.8F;
			r1 = 10000;
			r2 = 56100;
		}
		else if(SensorCalculation.CHIP_TYPE.VOLTAGE_BATTERY_BAS40_04___1_8V.equals(s.getSensorCalculator().getType())){
			vRef = 1.8F;
			r1 = 500;
			r2 = 10000;
		}
		else{
			log.warn("Unknown voltage sensor chip: "+ s.getSensorCalculator());
		}
		
		// Voltage divider ratio must not be truncated to an integer.
		return vRef*measure*((float)(r1+r2)/r1) + leak*r1; 
	}
	
	/**
	 * Accepts only six values, and each index n is the one for which 3000 / n equals the input, so
	 * 750 gives 4. Any other value, including 0, gives -1, which callers must check for.
	 */
	public static int parseFreq(int freq){
		switch(freq){
			case 3000:
				return 1;
			case 1500:
				return 2;
			case 1000:
				return 3;
			case 750:
				return 4;
			case 600:
				return 5;
			case 500:
				return 6;
			default:
				return -1;
		}
	}
	
	/**
	 * Codes 0x01 to 0x0A map to a non-linear table of levels. 0x00, negative values and anything
	 * above 0x0A give -1.
	 */
	public static int parseVolume(int volume){
		switch(volume){
		case 0x01://1
			return 1;
		case 0x02://3
			return 3;
		case 0x03://6
			return 6;
		case 0x04://10
			return 10;
		case 0x05://15
			return 15;
		case 0x06://25
			return 25;
		case 0x07://35
			return 35;
		case 0x08://40
			return 40;
		case 0x09://45
			return 45;
		case 0x0A://63
			return 63;
		default:
			return -1;
		}
	}

}
