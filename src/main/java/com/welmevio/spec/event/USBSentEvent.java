/*
 * Device event recording a Sendable payload along with the EAN and EPC it relates to. The
 * constants are their key names.
 */
package com.welmevio.spec.event;

import com.welmevio.spec.hid.Sendable;

public interface USBSentEvent extends DeviceEvent, EPCEvent {

	final public static String DATA = "DATA";
	final public static String EAN = "EAN";
	final public static String EPC = "EPC";

	public Sendable getData();

	public void setData(Sendable data);
	
	public String getEAN();

	public void setEAN(String ean);
	
	public String getEPC();

	public void setEPC(String epc);
	
}
