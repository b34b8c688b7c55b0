package com.welmevio.spec.device.discovery;

import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.model.FirmwareInfo;

import java.util.Iterator;

/**
 * When the Service Initializer implementer starts in the system a device must be
 * configured up front with whatever information it knows about it, this given a
 * DeviceSpec or NetworkDevice gathered by the devices attached to the coordinator or the 
 * static overrides based on their IPs present in the conf.xml. <br/> The
 * service layers know for sure which kind of devices will be connected to the
 * system. To support this, a mechanism to get those devices must be provided. 
 * Thus, the DeviceResolver manages the devices at runtime both static (from conf file) and 
 * dynamic (gathered by contacting the devices over the network).
 */
public interface DeviceResolver {
	/* Resolver Management */

	/**
	 * Returns the Device (either from Static or Dynamic collections) that matches the argument 
	 * network device. If the device is statically configured, it gets retrieved from the static 
	 * configuration ones (based on the IP address), 
	 * otherwise (because it is a dynamic device) the device is fetched from the Dynamic devices list 
	 * based on the model and manufacturer identification from the firmwareInfo.
	 * 
	 *@param netdev the network device representing a firmware query response.
	 *@return A Device instance.
	 */
	public Device resolveStatic(NetworkDevice netdev);

	/**
	 * Resolves the dynamic device that is represented by the argument spec.
	 * 
	 *@param spec The device spec.
	 *@return The resolved device.
	 */
	public Device resolveDynamic(DeviceSpec spec);

	/**
	 * Resolves the dynamic device in the collection of Devices by the
	 * firmwareInfo values such as model and model number.
	 * The device must be known in advance from the Service Initializer <b>and</b> the firmwareInfo parameter 
	 * MUST provide at least the model identification values of the device query instance. 
	 * <p>
	 * A firmwareinfo must contain the model and the model number values to be resolved into a DeviceSpec 
	 * if any device is present or configured in the local system after reading the device.xml file 
	 * present into the system.
	 * 
	 *@param firmwareinfo THe resolved message from the device.
	 *@return The resolved device.
	 */
	public Device resolveDynamic(FirmwareInfo firmwareinfo);

	/**
	 * Returns the list of static devices currently registered in the system.
	 * 
	 *@return The static devices.
	 */
	public Iterator<Device> getStatic();

	/**
	 * Returns the device that matches the argument name.
	 * 
	 *@param name The device name. 
	 *@param collby The device.
	 */
	public Device getStatic(String name, Device collby);
}
