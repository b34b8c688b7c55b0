package com.welmevio.spec.mcu;

import com.welmevio.framework.spec.Identifiable;
import com.welmevio.framework.spec.ParamHandler;
import com.welmevio.util.ByteArray;

import java.io.IOException;

import net.ihg.util.GenericVersion;
import net.ihg.util.xmap.XMLMarshallable;

/**
 * Contract for an external MCU driven by raw byte buffers: sendSynch returns the reply, sendAsynch
 * returns nothing. Every call that reaches the device declares IOException, including getVersion.
 */
public interface ExternMCU extends Identifiable, XMLMarshallable, ParamHandler {
	/**
	 * Gets the device id.
	 * 
	 * @return the device id
	 */
	public String getDeviceId();

	/**
	 * Gets the version.
	 * 
	 * @return the version
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public GenericVersion getVersion() throws IOException;

	/**
	 * Inits the eMCU.
	 * 
	 * @throws IOException
	 */
	public void initEMCU() throws IOException;

	/**
	 * Send asynch.
	 * 
	 * @param buf
	 *            the buf
	 * @param checkOk
	 *            the check ok
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public void sendAsynch(ByteArray buf, boolean checkOk) throws IOException;

	/**
	 * Send synch.
	 * 
	 * @param buf
	 *            the buf
	 * 
	 * @return the byte array
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public ByteArray sendSynch(ByteArray buf) throws IOException;

	/**
	 * Reset
	 * 
	 * @throws IOException
	 */
	public void reset() throws IOException;
}
