package com.welmevio.spec.device.discovery;

import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.model.FirmwareInfo;

/** 
 * Interface to indicate special methods used by other components in the system to resolve devices by source.
 * This interface defines the use that the Device Discovery component will make of the resolve methods.
 * 
 */
public interface DeviceResolverManagement {

	/**
	 * Resolve a static device.
	 * Resolves the static device that is contained in the argument 
	 * NetworkDevice.
	 * 
	 *@param netdev The device to resolve.
	 */
	public Device resolveStatic(NetworkDevice netdev);

	/**
	 * Returns the Dynamic device representing the argument NetworkDevice if one exists; or null 
	 * if no such device has been created by the Initializer.
	 * Resolves dynamic devices based on the firmwareInfo result from the gather information messages.  The model definition must be preloaded into the
	 * DeviceResolver and the NetworkDevice must have a successful firmwareInfo response for the resolution to succeed.
	 * 
	 *@param firmwareInfo The model descriptor.
	 *@return The device.
	 */
	public Device resolveDynamic(FirmwareInfo firmwareInfo);

	/**
	 * Resolve a device from it's componennt and manufacturer.
	 * Resolves the dynamic device in the collection of Devices by the
	 * firmwareInfo values such as model and model number.
	 * The device must be known in advance from the Service Initializer <b>and</b> the firmwareInfo parameter 
	 * MUST provide at least the model identification values of the device query instance. 
	 * <p>
	 * A firmwareinfo must contain the model and the model number values to be resolved into a DeviceSpec 
	 * if any device is present or configured in the local system after reading the device.xml file 
	 * present into the system.
	 * 
	 *@param spec The device spec.
	 */
	public Device resolveDynamic(DeviceSpec spec);

}
