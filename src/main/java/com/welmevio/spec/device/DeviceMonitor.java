/*
 * Declares the contract for watching devices. Liveness is reported through reportSeen and
 * reportMissing and recomputed by update, while run state is kept per device through
 * updateRunningMode and notifyComError. Tracking can be switched on or off per device id, and
 * registered listeners receive alive-status changes.
 */
package com.welmevio.spec.device;

import java.util.Iterator;

public interface DeviceMonitor {
	public interface AliveStatus{
        public enum Status { ALIVE, NOT_REACHABLE, NEVER_SEEN };
        Status getStatus();
        long getLastSeen();	
        String getDeviceId();
	}
	
	public interface RunningStatus{
		enum RunStatus { SHUTDOWN, CONNECTED, STOPPED, RUNNING, ERROR, COMM_LOST, COMM_ERROR, COMM_RECOVERING };
		RunStatus getStatus();
		RunStatus getLastRunningStatus();
		RunStatus getLastStatus();
		String getDeviceId();
	}
	
	public AliveStatus getStatusForDevice(Device device);
	public Iterator<AliveStatus> getStatus();
	
	public void reportSeen(Device device);
	public void reportMissing(Device device);
	public void update();
	
	public void pause();
	public void restart();
	
	public RunningStatus getRunningMode(Device device);
	public void updateRunningMode(final Device device, final RunningStatus.RunStatus reason);
	public void notifyComError(Device device);
	
	public void trackDevice(final Device device);
	/**
	 * Tracking by id takes a plain string, whereas trackDevice takes the Device itself.
	 */
	public void untrack(final String id);
	public void track(final String id);
	public boolean isUntracked(final String id);
	public boolean isTracked(final String id);
	
	public void registerListener(final DeviceMonitorListener listener);
	public void removeListener(final DeviceMonitorListener listener);
}
