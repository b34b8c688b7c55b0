package com.welmevio.util;

import java.util.Arrays;

/**
 * Primitive values in byte arrays at an offset, most significant byte first.
 */
public class ByteUtil {

	public static byte[] copy(byte[] bb) {
		return bb == null ? null : bb.clone();
	}

	public static byte getByte(byte[] bb, int offset) {
		return bb[offset];
	}

	public static short getShort(byte[] bb, int offset) {
		return (short) (((bb[offset] & 0xff) << 8) | (bb[offset + 1] & 0xff));
	}

	public static boolean isEquals(byte[] a, byte[] b) {
		return Arrays.equals(a, b);
	}

	public static void setByte(byte[] bb, byte value, int offset) {
		bb[offset] = value;
	}

	public static void setInt(byte[] bb, int value, int offset) {
		for (int i = 0; i < 4; i++)
			bb[offset + i] = (byte) (value >>> ((3 - i) * 8));
	}

	public static void setLong(byte[] bb, long value, int offset) {
		for (int i = 0; i < 8; i++)
			bb[offset + i] = (byte) (value >>> ((7 - i) * 8));
	}

	public static void setShort(byte[] bb, short value, int offset) {
		bb[offset] = (byte) (value >>> 8);
		bb[offset + 1] = (byte) value;
	}

	/**
	 * Each pair of bytes gives one 16-bit word, the first byte high; an odd last byte is the high
	 * byte of a last word.
	 */
	public static short[] toShortArray(byte[] bb) {
		short[] ss = new short[(bb.length + 1) / 2];
		for (int i = 0; i < ss.length; i++) {
			int lo = (2 * i + 1 < bb.length) ? (bb[2 * i + 1] & 0xff) : 0;
			ss[i] = (short) (((bb[2 * i] & 0xff) << 8) | lo);
		}
		return ss;
	}
}
