package com.welmevio.spec.device;

import com.welmevio.spec.event.DeviceEvent;
import com.welmevio.spec.model.FirmwareInfo;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventoryException;
import com.welmevio.spec.model.LocatedTagData;
import com.welmevio.spec.model.ReadEvent;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Device management interface. <br>
 * Provide the basic capabilities to manage the devices.<br>
 * 
 */
public interface DeviceManagement {

	/**
	 * Creating a device and registering it are separate steps. addDevice does the registering.
	 */
	public Device createDevice(String id, String config);

	/**
	 * Adds the device to the resources for the device management.
	 * 
	 * @param id
	 * @param device
	 * @throws IOException
	 */
	public void addDevice(String id, Device device) throws IOException;

	/**
	 * Adds the device to the resources for the device management.
	 * 
	 * @param id
	 * @param device
	 * @param disableBootStart
	 * @throws IOException
	 */
	public void addDevice(String id, Device device, boolean disableBootStart) throws IOException;

	/**
	 * Effect of removing the device from the repository of resources.
	 * 
	 * @param device - that will be removed from the device repo.
	 */
	public void removeDevice(Device device);

	/**
	 * Returns a device with given id from the repository of the device management.
	 * 
	 * @param id - for the device to retrieve.
	 * @return - the device if found, null otherwise.
	 */
	public Device getDeviceForID(String id);

	/**
	 * Return the Device that has the given MAC
	 * 
	 * @param mac - network mac address of the device to get.
	 * @return - a device if found, null otherwise.
	 */
	public Device getDeviceForMac(byte[] mac);

	/**
	 * Returns the device for the given IP.
	 * 
	 * @param ip - IP of the device to be returned.
	 * @return - the device if found. null otherwise.
	 */
	public Device getDeviceForIP(String ip);

	/**
	 * The ids of all the devices managed on this device management component.
	 * 
	 * @return the ids of all the devices.
	 */
	public Iterator<String> getDevicesIDs();

	/**
	 * Count of managed devices, next to the id iterator from getDevicesIDs.
	 */
	public int getDevicesSize();

	/**
	 * Subscribe to the events published by the specified device.
	 * 
	 * @param deviceId of the device that will publish the device events.
	 * @param listener that will listen to the device events publications.
	 */
	public void subscribeToDevice(String deviceId, DeviceListener listener);

	/**
	 * Unsubscribe from the events published by the specified device.
	 * 
	 * @param deviceId of the device from which we want to unsubscribe.
	 * @param listener that will be removed.
	 */
	public void unsubscribeToDevice(String deviceId, DeviceListener listener);

	/**
	 * Creates an event for the device.
	 *
	 * @param type - type of event to create.
	 * @param inventory - to bring with the event.
	 */
	public DeviceEvent createEvent(DeviceEvent.EventType type, Inventory inventory);

	/**
	 * Creates an inventory using given device id, as initial params for inventory creation.
	 * 
	 * @param deviceId - id of device that has been executed.
	 * @param events - collection of read events coming from the read operation executed (if
	 *            any).
	 * @param type - type of read operation executed to cause this inventory.
	 * @param readScanTime
	 * @return the inventory created with initial information.
	 */
	public Inventory createInventory(String deviceId, Collection<ReadEvent> events,
			Inventory.Type type, long readScanTime) throws InventoryException;

	/**
	 * Updates the inventory with the given read events.
	 * 
	 * @param inventory - already created inventory to be updated.
	 * @param readEvents - read events to be consumed and updated.
	 * 
	 * @return given inventory updated.
	 */
	public Inventory updateInventory(Inventory inventory, List<ReadEvent> readEvents)
			throws InventoryException;

	/**
	 * Allows to update the inventory using information from a collection of located tag data.<br>
	 * 
	 * @param inventory
	 * @param tags
	 */
	public void updateInventory(Inventory inventory, Collection<LocatedTagData> tags);

	/**
	 * Creates an empty inventory for given params.
	 * 
	 * @param deviceId
	 * @return
	 */
	public Inventory createEmptyInventory(String deviceId) throws InventoryException;

	/**
	 * Builds a firmware version from a type string and a version string.
	 */
	public DeviceSpec.FirmwareVersion createFirmware(String type, String version);

	/**
	 * Same result as the string form, but built from an existing FirmwareInfo.
	 */
	public DeviceSpec.FirmwareVersion createFirmware(FirmwareInfo firmwareInfo);

}
