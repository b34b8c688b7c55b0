package com.welmevio.advannetlib.spec.device;

import com.welmevio.spec.event.DirectionEvent;
import com.welmevio.spec.event.GPIEvent;
import com.welmevio.spec.event.SensorEvent;
import com.welmevio.spec.event.TagAlarmEvent;
import com.welmevio.spec.model.Inventory;

/**
 * Every callback passes the reporting Device first, so one listener can serve several devices.
 */
public interface DeviceListener {

	public void onRead(Device wdite, Inventory inv);
	
	public void onHiTag(Device wdite, Inventory inv);
	
	public void onByeTag(Device wdite, Inventory inv);
	
	public void onAlarm(Device wdite, TagAlarmEvent event); 
	
	public void onGPIEvent(Device wdite, GPIEvent event);
	
	public void onSensorEvent(Device wdite, SensorEvent event);
	
	public void onDirectionEvent(Device wdite, DirectionEvent event);
	
	/**
	 * Receives the RunStatus before and after the change.
	 */
	public void onStatusChange(Device wdite, Device.RunStatus oldSatus, Device.RunStatus newStatus);

}
