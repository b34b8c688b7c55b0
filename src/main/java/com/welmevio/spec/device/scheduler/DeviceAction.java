package com.welmevio.spec.device.scheduler;

import com.welmevio.spec.device.DeviceException;

/**
 * A device action is an action performed in the controller-side to a specific
 * device.
 */
public interface DeviceAction {

    /**
     * Runs against the given device id; a failure reaches the caller as DeviceException.
     */
    public void execute(String deviceId) throws DeviceException;
}
