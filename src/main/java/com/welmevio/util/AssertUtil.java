package com.welmevio.util;

/**
 * Argument checks that throw IllegalArgumentException.
 */
public class AssertUtil {

	/**
	 * Passes when a >= b.
	 */
	public static void assertGreaterOrEqualsThan(int a, int b) {
		if (a < b)
			throw new IllegalArgumentException("Expected " + a + " >= " + b);
	}

	public static void assertLength(int length, int expected) {
		if (length != expected)
			throw new IllegalArgumentException("Invalid length " + length + ", expected " + expected);
	}

	public static void assertNotNull(Object o) {
		if (o == null)
			throw new IllegalArgumentException("Null value");
	}

	/**
	 * Passes when bb is not null and min <= bb.length <= max.
	 */
	public static void assertNotNullAndLength(byte[] bb, int min, int max) {
		assertNotNull(bb);
		if (bb.length < min || bb.length > max)
			throw new IllegalArgumentException("Invalid length " + bb.length + ", expected " + min + " to " + max);
	}
}
