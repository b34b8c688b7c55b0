package com.welmevio.spec.device.discovery;

import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.DeviceSpec;

import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Set;

/** 
 * This interface must be implemented by any component responsible of discovering devices 
 * connected to the host by any means (Ethernet, Serial, etc.).
 * The implementation is responsible of starting its own discovering loop either with a 
 * default interval or listening for User input.
 */
public interface DeviceDiscoverer {

	/**
	 * Get the id of the discoverer.
	 * 
	 *@return The identifier.
	 */
	public String getId();
	
	/**
	 * Indicates to the Discoverer the device names that should be ignored during the discovery phase.  
	 * If ignoreList is null or empty, then discoverer will not ignore any device type.
	 * 
	 *@param ignoreList The device names to be ignored.
	 */
	public void setIgnoreDeviceList(Set<String> ignoreList);

	/**
	 * Clears the ignore device list.
	 */
	public void clearIgnoreDeviceList();

	/**
	 * 
	 *@return New legal devices.
	 */
	public Iterator<Device> discover();

	/**
	 * @param overrideIgnore Set this value to true in order to force the Discoverer to include 
	 * devices that according to the ignore list should not be loaded.
	 * 
	 *@return New legal devices.
	 */
	public Iterator<Device> discover(boolean overrideIgnore);

	/**
	 *@return The candidates map.
	 */
	public Iterator<NetworkDevice> discoverCandidates();

	/**
	 * Create a NetworkDevice from the argument address, indicating the device type.  The 
	 * This method for non-EthernetDevices will typically return null.  The DeviceSpec reference gives 
	 * Discoverer the opportunity to perform specific contact mechanisms with the device in order
	 * to retrieve the additional information necessary to create the NetworkDevice instance.  
	 * This is particularly true for Serial devices.
	 * 
	 *@param address The host name/address.
	 *@return The network device.
	 */
	public abstract NetworkDevice getNetworkDevice(String address) throws UnknownHostException, DeviceConnectException;

	/**
	 * Create a NetworkDevice from the argument address, indicating the device type.  The 
	 * This method for non-EthernetDevices will typically return null.  The DeviceSpec reference gives 
	 * Discoverer the opportunity to perform specific contact mechanisms with the device in order
	 * to retrieve the additional information necessary to create the NetworkDevice instance.  
	 * This is particularly true for Serial devices.
	 * 
	 *@param address The host name/address.
	 *@param resolve True if the Discoverer should be encouraged to resolve (contact) the 
	 * device so it can determine the exact subtype of the device.
	 *@param hint Optional hint. If not null, resolve parameter is ignored.
	 *@return The network device.
	 */
	public abstract NetworkDevice getNetworkDevice(String address, boolean resolve, DeviceSpec hint) throws UnknownHostException, DeviceConnectException;
	
	/**
	 * Indicates whether the argument device is managed by the discoverer but performs its own discovery (will return false).
	 * 
	 *@param deviceType The type to check.
	 *@return True if discoverer delegates discovery.
	 */
	public abstract boolean performsAutomaticDiscovery(String deviceType);
	
	/**
	 * Ping the device from the argument host.
	 * 
	 *@param host The host address.
	 *@return True if pinged, false otherwise.
	 */
	public abstract boolean pingDevice(String host) throws Exception;
	
	/**
	 * Starts the Discoverer automatic discovery cycle.
	 */
	public abstract void start();
	
	/**
	 * Add a listener to the discoverer to get the notifications of devices.
	 * The discoverer must hold a weak reference to the listener.
	 * 
	 *@param listener The listener.
	 */
	public void addListener(DeviceDiscoveryListener listener);
	
	/**
	 * Removes the argument device discovery listener from the discoverer list of listeners.
	 * 
	 *@param listener The listener.
	 */
	public void removeListener(DeviceDiscoveryListener listener);

	/**
	 * Waits for the first discovery cycle to finish.  A notify() must be sent by the 
	 * scheduled loop once it successfully finished a discovery cycle.
	 */
	public abstract void waitForFirstCycle();

	/**
	 * Pauses the discovery cycles. The Discoverer should keep the registered NetworkDevices connection active, but no more during 
	 * the pause state.
	 */
	public void pause();

	/**
	 * Restarts the discovery cycles. The Discoverer should reopen all the NetworkDevices but the ones with isManagedExternally flag set 
	 * to true.  
	 */
	public void restart();
	
	/**
	 * This method is called when the discoverer must remove all its registered NetworkDevices then 
	 * close all its resources and kill any scheduled tasks.
	 */
	public void shutdown();
}
