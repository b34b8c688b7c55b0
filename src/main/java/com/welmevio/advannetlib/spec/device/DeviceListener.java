/*
 * Callback for device activity; every method receives the source device. onRead, onHiTag and
 * onByeTag get an inventory, the alarm, GPI, sensor and direction methods get their event objects,
 * and status changes get the old and new RunStatus.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.spec.event.DirectionEvent;
import com.welmevio.spec.event.GPIEvent;
import com.welmevio.spec.event.SensorEvent;
import com.welmevio.spec.event.TagAlarmEvent;
import com.welmevio.spec.model.Inventory;

public interface DeviceListener {

	public void onRead(Device device, Inventory inv);
	
	public void onHiTag(Device device, Inventory inv);
	
	public void onByeTag(Device device, Inventory inv);
	
	public void onAlarm(Device device, TagAlarmEvent event); 
	
	public void onGPIEvent(Device device, GPIEvent event);
	
	public void onSensorEvent(Device device, SensorEvent event);
	
	public void onDirectionEvent(Device device, DirectionEvent event);
	
	public void onStatusChange(Device device, Device.RunStatus oldStatus, Device.RunStatus newStatus);

}
