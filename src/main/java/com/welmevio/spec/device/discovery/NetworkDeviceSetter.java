package com.welmevio.spec.device.discovery;

import com.welmevio.spec.code.WelmevioCode;

/**
 * Queues parameters for a network device and applies them, then restarts that device.
 */
public interface NetworkDeviceSetter {

    /**
     * Applies parameters queued into the network device setter and executes the restart of the network device.
     * 
     * @throws Exception if there is a problem.
     */
    public abstract void applyParams(WelmevioCode code) throws Exception;

    /**
     * Restart the network device.
     * 
     *@return True if a restart can be done, false otherwise
     */
    public abstract boolean restart();

}
