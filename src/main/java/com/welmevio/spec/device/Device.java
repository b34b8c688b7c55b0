package com.welmevio.spec.device;

import com.welmevio.framework.spec.Param;
import com.welmevio.framework.spec.ParamHandler;
import com.welmevio.framework.spec.dependence.VersionDependenceManagement;
import com.welmevio.os.io.Sensor;
import com.welmevio.spec.conf.DeviceMode;
import com.welmevio.spec.device.calibrator.CalibrationContext;
import com.welmevio.spec.device.calibrator.CalibrationResult;
import com.welmevio.spec.device.calibrator.DeviceCalibrator;
import com.welmevio.spec.device.discovery.NetworkDevice;
import com.welmevio.spec.mcu.ExternMCU;
import com.welmevio.spec.mcu.MCU;
import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.op.Op;
import com.welmevio.spec.reader.RFIDReader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.util.GenericVersion;

/**
 * Interface that represent a device.
 * 
 */
public interface Device extends BaseDevice, VersionDependenceManagement.DependenceNode, ParamHandler {

	/**
	 * Returns the device id.
	 * 
	 * @return
	 */
	public String getID();

	/**
	 * DeviceManager keys its per-device cache by getID(). Changing the id after getDeviceCache has
	 * run leaves that cache stored under the old id, and the next call creates a new cache.
	 */
	public void setID(String id);

	/**
	 * Raw MAC bytes, the same form DeviceManagement.getDeviceForMac takes. Java arrays use
	 * identity equals, so two MACs must be compared by content.
	 */
	public byte[] getMac();

	public String getSerial();

	/**
	 * Returns the device IP.
	 * 
	 * @return
	 */
	public String getIP();

	/**
	 * Returns the RF reader IP.
	 * 
	 * @return
	 */
	public String getRFReaderIP();

	/**
	 * Returns the current config mode for the device.
	 * 
	 * @return
	 */
	public DeviceConfigMode getConfigMode();

	/**
	 * Returns the network device for the device. If no network device is set, then null will be returned.
	 * 
	 * @return
	 */
	public NetworkDevice getNetworkDevice();
	
	/**
	 * Returns the network device for the RFReader being attached to the device.
	 * If no network device is set for the RFReader, then null will be returned.
	 * 
	 * @return
	 */
	public NetworkDevice getReaderNetworkDevice();
	
	/**
	 * Returns the map with all the operations available for that device and its devices.
	 * 
	 * @return - Map<MethodName, List<MethodSignatures>>
	 */
	public Map<String, List<Method>> getSupportedOperations();
	
	/**
	 * Returns the collection of all sensors supported by the device.
	 * @return
	 */
	public Collection<Sensor> getSupportedSensors();

	/**
	 * Executes an inventory on the device, with the read mode that it has configured.
	 * 
	 * @return
	 * @throws IOException
	 * @throws DeviceException
	 */
	public Inventory inventory() throws IOException, DeviceException;
	
	/**
	 * Executes an inventory on the device, with the read mode that it has configured.
	 * Inventory will be read applying the options for the read operation.
	 * 
	 * @param readOptions - options for the read operation.
	 * 
	 * @return
	 * @throws IOException
	 * @throws DeviceException
	 */
	public Inventory inventory(Set<DeviceController.ReadOptions> readOptions) throws IOException, DeviceException;

	/**
	 * Executes an inventory on the device, with the read mode that it has configured. If the DeviceController
	 * for this device is already running inventorying, then the last inventory execution result will be returned.
	 * 
	 * @return
	 * @throws IOException
	 * @throws DeviceException
	 */
	public Inventory inventoryCached() throws IOException, DeviceException;

	/**
	 * Executes an inventory on the device, with the read mode that it has configured.<br>
	 * The inventory will be ran on the device as-is, and the results are retrieved as is.
	 * 
	 * @return
	 * @throws IOException
	 * @throws DeviceException
	 */
	public Inventory rawInventory() throws IOException, DeviceException;

	/**
	 * Executes an inventory on the device, with the read mode that it has configured. The inventory
	 * will be ran on the device as-is, and the results are given as is.
	 * 
	 * Set of {@link DeviceController.ReadOptions} can be given in order to affect the results given by the inventory.
	 * 
	 * @param readOptions - modifies the result given by the raw inventory operation.
	 * @return
	 * @throws IOException
	 * @throws DeviceException
	 */
	public Inventory rawInventory(Set<DeviceController.ReadOptions> readOptions) throws IOException, DeviceException;

	/**
	 * Returns the RFID reader that currently the device have.
	 * 
	 * @return - the <code>RFIDReader</code> element of the device.
	 */
	public RFIDReader getReader();

	/**
	 * Returns the MCU that currently the device have.
	 * 
	 * @return - the MCU of the device.
	 */
	public MCU getMCU();

	/**
	 * The external MCU with given id.
	 * @param id
	 * @return
	 */
	public ExternMCU getExternMCU(String id);
	
	/**
	 * Collection of antennas retrieved from the device.
	 * 
	 * @return - the antennas configured on the device.
	 */
	public List<Antenna> getAntennas();

	/**
	 * Returns the {@link DeviceSpec} with the specifications and information about the device.
	 * 
	 * @return
	 */
	public DeviceSpec getSpec();

	/**
	 * Returns the Ids of the calibrators that can be used on the device.
	 */
	public Collection<String> getCalibratorsIds();
	
	/**
	 * Return the calibrator with the given id, or null otherwise.
	 * @return
	 */
	public DeviceCalibrator getCalibrator(String id);

	/**
	 * Executes the calibration process using the given calibrator and context.<br>
	 * Returns a calibration result with all the information.
	 * 
	 * @param calibratorId
	 * @param context
	 * @return
	 * @throws IOException
	 * @throws DeviceException
	 */
	public CalibrationResult calibrate(String calibratorId, CalibrationContext context) throws IOException, DeviceException;

	/**
	 * Validate the device to see its ready to do operation.
	 * 
	 * @return
	 * @throws IOException
	 * @throws DeviceException
	 */
	public DeviceStatus validate() throws IOException, DeviceException;

	/**
	 * Starts the device.
	 * 
	 * @throws IOException
	 * @throws DeviceException
	 */
	public void start() throws IOException, DeviceException;

	/**
	 * Starts the device with the given operation mode.
	 * @param op
	 * @throws IOException
	 * @throws DeviceException
	 */
	public RFIDOperationMode start(RFIDOperationMode op) throws IOException, DeviceException;
	
	/**
	 * Stops the device. In order to know wether the device is started, use method isStarted().
	 * 
	 * @throws IOException
	 * @throws DeviceException
	 */
	public void stop() throws IOException, DeviceException;

	/**
	 * Shuts down the device.
	 * 
	 * @throws IOException
	 * @throws DeviceException
	 */
	public void shutdown() throws IOException, DeviceException;

	/**
	 * Shuts down the device; the param selects a soft or a full shutdown.
	 * 
	 * @param soft param.
	 * @throws IOException
	 * @throws DeviceException
	 */
	public void shutdown(boolean soft) throws IOException, DeviceException;

	/**
	 * Connects the device to the hardware.
	 * 
	 * @throws IOException
	 * @throws DeviceException
	 */
	public void connect() throws IOException, DeviceException;

	/**
	 * Started is tracked apart from running (isRunning) and connected (isConnected). The stop
	 * documentation points here to check whether the device is started.
	 */
	public boolean isStarted();

	/**
	 * Returns true if the device is running.<br>
	 * Running is a different status than started. A device may not be running even though it's
	 * started.
	 * 
	 * @return
	 */
	public boolean isRunning();

	/**
	 * Allows to add listeners to the device. <br>
	 * Listeners receive notifications for significant events produced on the device.
	 * 
	 * @param listener - that must be stored on the device.
	 */
	public void addListener(DeviceListener listener);

	/**
	 * Removes listeners from the device.
	 * 
	 * @param listener - that will be removed from the device if any.
	 */
	public void removeListener(DeviceListener listener);

	/**
	 * The collection of listeners currently subscribed on the device.
	 * 
	 * @return
	 */
	public Collection<DeviceListener> getListeners();

	/**
	 * Returns the read mode for the device.
	 * 
	 * @return
	 */
	public RFIDReadMode getReadMode();

	/**
	 * Gets the effective read mode to be used for the inventory.
	 * 
	 * @return
	 */
	public RFIDReadMode getEffectiveReadMode();

	/**
	 * Returns all the read modes currently configured for the device.
	 * 
	 * @return
	 */
	public Collection<RFIDReadMode> getReadModes();

	/**
	 * Returns the {@link RFIDOperationMode} active read mode for the device.
	 * 
	 * @return
	 */
	public RFIDOperationMode getActiveReadMode();

	/**
	 * Returns the current device mode of the device.
	 * 
	 * @return the current device mode.
	 */
	public DeviceMode getDeviceMode();

	/**
	 * Returns the collection of {@link DeviceMode} for the device.
	 * 
	 * @return - the configured device modes.
	 */
	public Collection<DeviceMode> getDeviceModes();

	/**
	 * Returns the ID of the current active device mode.
	 * 
	 * @return
	 */
	public String getActiveDeviceMode();

	/**
	 * Returns true if the device is currently connected to the hardware.
	 * 
	 * @return
	 */
	public boolean isConnected();

	/**
	 * Executes an operation on the different devices that this device holds.
	 * 
	 * @param op - Operation to be executed on the devices.
	 * 
	 * @return - result of the op invocation.
	 * @throws DeviceException
	 */
	public Object executeOp(Op op) throws DeviceException;

	/**
	 * Executes an operation on the different devices that this device holds using given params.
	 * 
	 * @param op - operation to be executed.
	 * @param params - params for the execution.
	 * 
	 * @return - result of the execution of the op.
	 * @throws DeviceException
	 */
	public Object executeOp(Op op, Map<? extends Param, Object> params) throws DeviceException;

	/**
	 * Represent the version of the device configuration.
	 * 
	 * @return - version for the config of this device
	 */
	public GenericVersion getConfigVersion();
	
	/**
	 * Creates a copy of the device.
	 * @return
	 */
	public Device copy() throws Exception;

	/**
	 * The location of the device.
	 * 
	 * @return
	 */
	public Location getLocation();

	/**
	 * Specification mode of configuration used for devices.
	 * 
	 */
	public enum DeviceConfigMode {
		/** Work with static configuration files, not modifiable at runtime */
		STATIC_FILE,
		/** The dynamic configuration allows to change deploy data. */
		DYNAMIC,
		/** The user config mode means that the config is determined by the user to be set. */
		USER_CONFIG
	}

}
