/*
 * Declares how a device specification exposes its code, family, series, tech series, hardware
 * version and firmware version, plus compact code strings with and without revision. The string
 * constants list series, tech series and revision values. The series and tech-series constants
 * share the same digits. CODE_SEPARATOR is a dash.
 */
package com.welmevio.spec.device;

import com.welmevio.spec.code.WelmevioCode;

import net.ihg.util.GenericVersion;
import net.ihg.util.xmap.XMLMarshallable;

/**
 * A device specification keyed by a WelmevioCode, comparable with other specs and marshallable to
 * XML.
 */
public abstract interface DeviceSpec extends XMLMarshallable, Comparable<DeviceSpec>{

	public static final String CODE_SEPARATOR = "-";
	public static final String SERIES_50 = "50";
	public static final String SERIES_60 = "60";
	public static final String SERIES_100 = "100";
	public static final String SERIES_150 = "150";
	/**
	 * ADPY_110 and ADPY_160 sit among the series values but have no tech-series counterpart.
	 */
	public static final String ADPY_110 = "110";
	public static final String ADPY_160 = "160";
	public static final String SERIES_200 = "200";
	
	public static final String TECH_SERIES_50 = "50";
	public static final String TECH_SERIES_60 = "60";
	public static final String TECH_SERIES_100 = "100";
	public static final String TECH_SERIES_150 = "150";
	public static final String TECH_SERIES_200 = "200";
	
	public static final String REV_01 = "01";
	public static final String REV_02 = "02";
	public static final String REV_03 = "03";
	
	public WelmevioCode getCode();
	
	public String getFamily();
	public String getFamilyCode();
	public String getSeries();
	public String getTechSeries();
	
	public DeviceVersion getVersion();
	public FirmwareVersion getFirmware();

	public String getCompactCode();
	public String getCompactCodeWithoutRevision();
	public String getRelease();
	
	/**
	 * Hardware version split into major and minor strings, itself marshallable to XML.
	 */
	public static interface DeviceVersion extends XMLMarshallable{
		public String getMajor();
		public String getMinor();
	}
	
	public static interface FirmwareVersion extends GenericVersion{
	}
}
