/*
 * Lazily creates one process-wide DeviceController from the class factory entry DEVICE_CONTROLLER,
 * and also exposes the field without triggering creation.
 */
package com.welmevio.spec.reader;

import com.welmevio.spec.device.DeviceController;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.log.ClassLog;

public class ControllerManager {

	private final static ClassLog log = ClassLog.getClassLog("Controller");
	/**
	 * volatile makes the double-checked locking publish a fully constructed instance to other
	 * threads.
	 */
	private static volatile DeviceController deviceController;

	public static DeviceController getDeviceInstance() {
		if (deviceController == null) {
			synchronized (ControllerManager.class) {
				if (deviceController == null) {
					try {
						deviceController = (DeviceController) ClassFactoryManager.getGlobal().getInstance("DEVICE_CONTROLLER");
					} catch (Exception e) {
						// On failure the field stays null, so this call returns null and a later
						// call tries again.
						log.warn("Unable to load device controller: " + e.getMessage(), e);
					}
				}
			}
		}
		return deviceController;
	}
	
	/**
	 * Returns null until getDeviceInstance has succeeded.
	 */
	public static DeviceController getDeviceInstanceIfExists(){
		return deviceController;
	}
	
}
