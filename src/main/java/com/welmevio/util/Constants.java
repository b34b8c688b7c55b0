package com.welmevio.util;

public class Constants {
	/** Three-valued flag (e.g. whether a parameter is read only). */
	public enum TRUE_FALSE_MAYBE {
		TRUE, FALSE, MAYBE;
	}

	/** Units of sensor values. */
	public enum UNIT {
		LUMEN, PERCENTAGE, DEGREE_CELSIUS, WATT, VOLT, CUSTOM, CENTIMETER;
	}
}
