/*
 * Alarm event for a single tag, with its EPC, SKU and antenna port.
 */
package com.welmevio.spec.event;

public interface TagAlarmEvent extends AlarmEvent {
	public String getEPC();

	public String getAntennaPort();
	
	public void setEPC(String epc);
	
	public void setSKU(String sku);
	
	public void setAntennaPort(String port);

}
