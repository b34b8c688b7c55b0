package com.welmevio.util;

/**
 * A view of 16-bit words on a short array: word i is array[offset + i], for i below length. The
 * array is wrapped, not copied.
 */
public class ShortArray {

	private final short[] data;
	private final int offset;
	private final int length;

	public ShortArray(short[] data, int offset, int length) {
		if (offset < 0 || length < 0 || offset + length > data.length)
			throw new ArrayIndexOutOfBoundsException("offset " + offset + " length " + length + " on " + data.length + " words");
		this.data = data;
		this.offset = offset;
		this.length = length;
	}

	/** Word index. */
	public short getu16at(int index) {
		check(index);
		return data[offset + index];
	}

	/** Stores value as word index. */
	public void setu16(short value, int index) {
		check(index);
		data[offset + index] = value;
	}

	private void check(int index) {
		if (index < 0 || index >= length)
			throw new ArrayIndexOutOfBoundsException("word " + index + " on " + length + " words");
	}
}
