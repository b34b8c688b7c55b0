/*
 * Exposes per-device scheduling settings and live read state for the scheduler, marshallable to
 * XML and verifiable.
 */
package com.welmevio.spec.device.scheduler;

import com.welmevio.spec.device.ControllerMode;
import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.DeviceMonitor;

import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLVerifiable;

public interface DeviceRuntime extends XMLMarshallable, XMLVerifiable {
	/**
	 * Named default for the value returned by getPriority.
	 */
	static public final int DEFAULT_PRIORITY = 3;

	public ControllerMode getControllerMode();

	public Device getDevice();

	public int getDeviceNo();

	public int getPriority();

	public int allowQueuedOps();

	public long getEstimatedPollTime();

	/**
	 * @return if true it does not monitor this device
	 */
	public boolean doNotMonitor();

	public long getLastRead();

	public DeviceMonitor.AliveStatus getAliveStatus();

	public String getCronSpec();
}
