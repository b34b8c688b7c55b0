/*
 * Declares a networked RFID device as the library sees it: identity, spec, serial and network
 * settings, a run status and a separate remote status, its place in the system and device mode
 * tree, features grouped by type, and antennas. The lifecycle calls start, stop, shutdown and
 * dispose, and also getInventory and executeOp, may fail with AdvanNetLibException. Changes to the
 * device mode and to antennas raise DeviceException. Two kinds of listener are kept:
 * DeviceListener for reads, tag and I/O events and run-status changes, and DeviceExceptionListener
 * for errors.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.advannetlib.spec.AdvanNetServerInstance;
import com.welmevio.advannetlib.spec.conf.DeviceMode;
import com.welmevio.advannetlib.spec.conf.SystemMode;
import com.welmevio.framework.spec.Param;
import com.welmevio.framework.spec.ParamHandler;
import com.welmevio.spec.device.BaseDevice;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.device.RFIDOperationMode;
import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.op.Op;
import com.welmevio.util.net.NetworkSettings;

import java.util.Collection;

public interface Device extends ParamHandler, BaseDevice {

	/**
	 * Local run state; DeviceListener.onStatusChange reports moves between these values as old and
	 * new pairs.
	 */
	public static enum RunStatus {
		AVAILABLE, IN_USE, NOT_REACHABLE, DISPOSED
	}

	/**
	 * State reported for the remote side, tracked separately from RunStatus.
	 */
	public static enum RemoteStatus {
		SHUTDOWN, CONNECTED, STOPPED, RUNNING, ERROR, COMM_LOST, COMM_ERROR, COMM_RECOVERING, UNKNOWN
	}

	public String getID();

	public DeviceSpec getSpec();

	public String getSerial();

	public NetworkSettings getNetworkSettings();

	public boolean isAlive();

	public RunStatus getRunStatus();

	public RemoteStatus getRemoteStatus();

	public SystemMode getSystemMode();	
	
	public void setDeviceMode(DeviceMode mode) throws DeviceException;

	/**
	 * Overload that also names the RFIDOperationMode to switch to along with the device mode.
	 */
	public void setDeviceMode(DeviceMode mode, RFIDOperationMode toMode) throws DeviceException;
	
	public Collection<DeviceFeature> getFeatures(DeviceFeature.Type type);

	public Collection<Param> getParameterNames();

	public void start() throws AdvanNetLibException;

	public void stop() throws AdvanNetLibException;

	public void shutdown() throws AdvanNetLibException;

	/**
	 * timeMs bounds the inventory call in milliseconds, going by the parameter name.
	 */
	public Inventory getInventory(int timeMs) throws AdvanNetLibException;

	public Object executeOp(Op op) throws AdvanNetLibException;

	public AdvanNetServerInstance getAdvanNetServerInstance();

	public Collection<Antenna> getAntennas();

	public void addAntenna(Antenna ant) throws DeviceException;

	public void removeAntenna(Antenna antenna) throws DeviceException;

	public void clearAntennas() throws DeviceException;

	public void dispose() throws AdvanNetLibException;

	public void registerListener(DeviceListener l);

	public void removeListener(DeviceListener l);

	public void clearListeners();

	public void registerExceptionListener(DeviceExceptionListener l);

	public void removeExceptionListener(DeviceExceptionListener l);

}
