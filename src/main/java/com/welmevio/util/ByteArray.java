package com.welmevio.util;

/**
 * A byte buffer read and written as unsigned 8-bit values. It is a view on a byte array: the
 * array handed to the (byte[], int, int) constructor is wrapped, not copied, from its offset on.
 */
public class ByteArray {

	private final byte[] data;
	private final int offset;
	private final int length;

	/** A new zeroed buffer of length bytes. */
	public ByteArray(int length) {
		this(new byte[length], 0, length);
	}

	/** The length bytes of data from offset on. */
	public ByteArray(byte[] data, int offset, int length) {
		if (offset < 0 || length < 0 || offset + length > data.length)
			throw new ArrayIndexOutOfBoundsException("offset " + offset + " length " + length + " on " + data.length + " bytes");
		this.data = data;
		this.offset = offset;
		this.length = length;
	}

	/** A copy of the first length bytes. */
	public byte[] getBytes(int length) {
		return getBytes(0, length);
	}

	/** A copy of length bytes from index on. */
	public byte[] getBytes(int index, int length) {
		check(index, length);
		byte[] bb = new byte[length];
		System.arraycopy(data, offset + index, bb, 0, length);
		return bb;
	}

	/** The byte at index as 0..255. */
	public int getu8(int index) {
		check(index, 1);
		return data[offset + index] & 0xFF;
	}

	/** Copies bytes in from index 0. */
	public void setBytes(byte[] bytes) {
		setBytes(0, bytes, 0, bytes.length);
	}

	/** Copies length bytes of src from srcOffset to index on. */
	public void setBytes(int index, byte[] src, int srcOffset, int length) {
		check(index, length);
		System.arraycopy(src, srcOffset, data, offset + index, length);
	}

	/** Stores the low 8 bits of value at index. */
	public void setu8(int index, int value) {
		check(index, 1);
		data[offset + index] = (byte) value;
	}

	private void check(int index, int n) {
		if (index < 0 || n < 0 || index + n > length)
			throw new ArrayIndexOutOfBoundsException("index " + index + " length " + n + " on " + length + " bytes");
	}
}
