package com.welmevio.spec.device;

import com.welmevio.spec.device.discovery.NetworkDevice;
import com.welmevio.spec.event.DeviceEvent;
import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.FirmwareInfo;

import java.util.Collection;
import java.util.List;

/**
 * Interface for a DeviceBase implementation to give fields write access to a
 * custom implementation of Device.
 */
public interface DeviceSetter {
	/**
	 * The device and its reader each get their own NetworkDevice entry, set through separate
	 * methods.
	 */
	public void setNetworkDevice(final NetworkDevice networkDevice);

	public void setReaderNetworkDevice(final NetworkDevice networkDevice);

	/**
	 * The main reader IP is set apart from the device IP, which setIP sets.
	 */
	public void setMainReaderIP(final String ip);

	public boolean isDisabled();
	public boolean ignoreCommModule();

	/**
	 * The antenna mutators report their outcome as a boolean. clearAntennas returns nothing.
	 */
	public boolean setAntennas(final List<Antenna> antennas);

	public boolean addAntenna(final Antenna a);
	public boolean deleteAntenna(final Antenna a);
	public void clearAntennas();
	/**
	 * Here the antenna is identified by reader IP, port and both mux positions rather than by an
	 * Antenna instance.
	 */
	public boolean deleteAntennaByIP(final String ip, final int port, int readerMux1, int readerMux2);

	public void setSpec(DeviceSpec spec);

	public void setDeviceConfig(Device.DeviceConfigMode deviceConfig);

	/**
	 * This method will be invoked when the operation mode is going to be changed
	 * in order to configure the reader, if there is any, to prepare for a active
	 * reading session.
	 * 
	 * @return the RFIDOpperation mode acknowledged by the device. That can be
	 *         different of mode because of a fail in the setting process.
	 */
	public RFIDOperationMode setActiveReadMode(final RFIDOperationMode mode) throws DeviceException;
	/**
	 * Unlike setActiveReadMode, this takes the mode as a String and returns no acknowledged mode.
	 */
	public void setActiveDeviceMode(final String mode) throws DeviceException;

	public void setID(String id);

	public void setIP(String val);

	/**
	 * @return the mac address to use for the configuration. This allows a device to
	 * be configured without having the mac address of the final device for which the
	 * configuration is for.
	 */
	public byte[] getConfiguregMacAddress();

	public FirmwareInfo getStaticFirmware();

	public void loadComplete();

	public void notifyDeviceListeners(DeviceEvent devEvent);

	/**
	 * Check if there is a set of pre defined parameters. A class to check
	 * against may be passed as param. In case of passing Parameters.class,
	 * there will be a response for all of Parameters instances.
	 * 
	 * @param confClass
	 *          the class to check the param in. can be an instance, an interface
	 *          or Parameters.class if we want to check all parameters.
	 * @return true if there is any static parameter holding the instance filter
	 *         criteria or false otherwise.
	 */
	public boolean hasStaticConf(Class confClass);

	/**
	 * Recolect all parametes that are assignable to the parameter class. if the
	 * param passed is Parameters.class, all parameters will be collected.
	 */
	public Object getStaticConf(Class confClass);

	/**
	 * Invoked by the adapter to retrieve the prefered encoding for this device.
	 */
	public String getPreferedEncoding();

	/**
	 * Stops all asynchronous processing.
	 */
	public void stopAsynch() throws DeviceException;

	/**
	 * Allow setting the DeviceListeners from the Architecture
	 */
	public void setListeners(Collection<DeviceListener> listeners);

	/**
	 * Clears all the registered listeners in device
	 */
	public void clearListeners();

	/**
	 * Returns the effective Trigger for the device if any or null if no Trigger
	 * can be configured.
	 * 
	 * @throws Exception
	 */
	public ReadTrigger getEffectiveTrigger() throws Exception;

	/**
	 * Marks the device as running in case it is using an external launcher
	 */
	public void markIsRunning();
}
