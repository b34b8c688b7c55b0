package com.welmevio.spec.device.discovery;

import com.welmevio.spec.device.Device;

import java.io.IOException;
import java.util.Collection;

/**
 * This interface must be implemented by any component wanting to receive notification of Device
 * discovery by a <code>DeviceDiscoverer</code>. The discoverer must send notifications when a new
 * device has been connected to the host.
 * Device removal is implicit by the layers above the <code>DeviceDiscoverer</code>. This means 
 * that the layers above must detect a disconnected device.
 * <p/>
 * Devices that respond to a discovery request must send his network settings along with the 
 * response. The listener (typically the Service Initializer layer) will load the device if 
 * it's not present on the configuration, or configured accordingly with the devices.xml.
 * The <code>DeviceDiscoverer</code> is only responsible for responding to known discovery messages
 * with the basic device connection information.
 */
public interface DeviceDiscoveryListener {

	/**
	 * A DeviceDiscoveryEvent object represents a notification to the listener indicating that one
	 * or more devices have been either discovered or lost on the network.
	 */
	public interface DeviceDiscoveryEvent {
		/**
		 * Discovery events can be of two types:
		 * <ul>
		 * <li/><code>FIRST_HI</code> - The {@link Device} has been found, and it is its first 
		 * notification of being reachable.
		 * <li/><code>BY</code> - The {@link Device} has been lost, by any means.  This doesn't
		 * necessarily mean the device has been disconnected, it has only been lost and needs 
		 * to be rediscovered.
		 * <li/><code>HI</code> - The {@link Device} has been found, but it is not its first 
		 * notification of being reachable.
		 * </ul>
		 * 
		 * If the type is FIRST_HI, a call to getDevices() will return a collection with all the
		 * devices that have been reachable at least once.  If the type is HI, a call to getDevices() 
		 * will return a collection with the devices that respond to the REST request, while if the 
		 * type is BY, the device has probably been lost (either by REST request, or by NetLib) but not
		 * necessarily (and simply) disconnected.
		 */
		public enum Type { 
			/** Device has been found for the first time. */
			FIRST_HI, 
			/** Device has been lost. */
			BY, 
			/** Device has been found, but it is not it's first time. */
			HI,
			/** Device Settings have changed. */
			CHANGE
		};
	    
		/**
		 * Returns the type of event represented.
		 *@return The type of this event
		 */
	    public Type getType();

	    /**
	     * Returns the devices that got the event triggered.  The returned list will vary depending on 
	     * the <code>DeviceDiscoveryListener.DeviceDiscoveryEvent.getType()</code> type 
	     * <ul>
	     * <li>FIRST_HI - Device is in the firstApparition collection.
	     * <li>HI - Device is in the devices query response collection.
	     * <li>BY - Device is not in the query response collection.
	     * </ul>
	     * 
	     *@return The devices discovered/lost during the device discovery cycle.
	     */
	    public Collection<Device> getDevices();
	}

	/**
	 * Called by the environment to indicate that a device has been disconnected, or that a device 
	 * has been connected either to the network or to the serial port.
	 * 
	 *@param ev	The discovery event.
	 */
	public void notify(DeviceDiscoveryEvent ev) throws IOException;

}
