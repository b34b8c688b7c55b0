package com.welmevio.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {

	/**
	 * Number of decimals for round that gives a whole number.
	 */
	public static final int ZERO_DECIMAL = 0;

	/**
	 * Smallest multiple of 10 that is >= n, so a multiple of 10 gives itself.
	 */
	public static int getHigherNearest10Multiple(int n) {
		return getHigherNearestMultiple(n, 10);
	}

	/**
	 * Smallest multiple of 16 that is >= n, so a multiple of 16 gives itself.
	 */
	public static int getHigherNearest16Multiple(int n) {
		return getHigherNearestMultiple(n, 16);
	}

	private static int getHigherNearestMultiple(int n, int m) {
		int r = modulus(n, m);
		return r == 0 ? n : n + (m - r);
	}

	/**
	 * Remainder of a / b in 0..b-1 for a positive b, negative a included.
	 */
	public static int modulus(int a, int b) {
		return Math.floorMod(a, b);
	}

	/**
	 * Rounds half up to the given number of decimals. NaN and infinities come back unchanged.
	 */
	public static double round(double value, int decimals) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return value;
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}
}
