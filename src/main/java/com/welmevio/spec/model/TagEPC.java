/*
 * Gives byte-level access to a tag EPC: its length, copying raw or hex bytes into a buffer at an
 * offset, comparing with a buffer, and hex text.
 */
package com.welmevio.spec.model;

public interface TagEPC {
	public int getLength();

	public void toByteArray(byte[] to);

	public void toHexByteArray(byte[] to);

	public void toByteArray(byte[] to, int offset);

	public void toHexByteArray(byte[] to, int offset);

	public boolean compare(byte[] of, int offset);

	public String toHexString();

	public byte getByte(int index);
}
