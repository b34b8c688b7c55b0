package com.welmevio.spec.model;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Common interface for all device ids. All devices providing an identifier
 * that can be transmitted should implement this interface.
 */
public interface DeviceID { 

	/**
	 * Length in bytes of the binary form written by toByteArray.
	 */
	public int getLength();
	
	public void toByteArray(byte[] buffer);
	public void toByteArray(byte[] buffer, int offset);
	
	/**
	 * Writes the id as hex characters rather than raw bytes.
	 */
	public void toHexByteArray(byte[] buffer);
	public void toHexByteArray(byte[] buffer, int offset);
	
	/** Compares a deviceID against a byte array
	 * 
	 * @param buff Buffer containing the deviceID to compare
	 * @param offset Start initial position to look for the deviceID
	 * @return true only if the whole deviceID matches the content
	 * in buffer.
	 */
	public boolean compare(byte[] buff, int offset);

	public String toString();
		
	/**
	 * Writes the device id to an {@link java.io.OutputStream}.
	 * 
	 * @param out an {@link java.io.OutputStream} supporting binary writing
	 * @return the number of bytes written.
	 */
	public int export(OutputStream out) throws IOException;

	/**
	 * Writes into the datagram buffer instead of a stream.
	 */
	public int export(ByteBuffer datagram) throws IOException;

}
