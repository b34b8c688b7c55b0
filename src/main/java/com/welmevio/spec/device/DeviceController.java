package com.welmevio.spec.device;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventoryProcessor;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * Represents a generic controller for a device.
 * 
 */
public interface DeviceController extends XMLMarshallable {

	/** EnumSet holding only the NO_CLONES option. */
	public static final EnumSet<ReadOptions> NO_CLONES = EnumSet.of(ReadOptions.NO_CLONES);
	
	/** EnumSet for all options. */
	public static final EnumSet<ReadOptions> ALL = EnumSet.allOf(ReadOptions.class);
	
	/**
	 * Enum defining the different available options for reading.
	 *  - NO_CLONES: no repeated read events will be present on a given inventory.
	 *  - FILTER_ONLY: compatible with NO_CLONES, showing only the processed read events in the Inventory instead of the clones.
	 * 
	 */
	public enum ReadOptions {
		
		/** No repeated read events will be present on a given inventory. */
		NO_CLONES,
		/** 
		 * Compatible with NO_CLONES, showing only the processed read events in the Inventory
		 * instead of the clones.
		 */
		FILTER_ONLY
		
	};
	
	/**
	 * Starts the controller.
	 */
	public void start();

	/**
	 * Stops the controller.
	 */
	public void stop();

	/**
	 * Returns true if the controller is started.
	 * 
	 * @return
	 */
	public boolean isStarted();

	/**
	 * Resets the status of the controller for all devices.
	 */
	public void resetStatus();

	/**
	 * Returns the list of devices currently loaded for the controller to manage.
	 * 
	 * @return
	 */
	public List<Device> getDevices();

	/**
	 * Add a new device to the controller for management.
	 * 
	 * @param device
	 * @param remove - flag to remove device (if exist), or not, prior to the adding to guarantee
	 *            that when the device is added is not another device with same id alredy managed by
	 *            the controller.
	 */
	public void addDevice(Device device, boolean remove);

	/**
	 * Reads the devices for the controller. Inventory will be ran on all devices.<br>
	 * 
	 * @return
	 */
	public Collection<Inventory> readAll() throws Exception;

	/**
	 * Executes the read operation on the given device.
	 * 
	 * @param device - device to read.
	 * @param options - set of options to consider.
	 *            
	 * @return
	 */
	public Inventory read(Device device, Set<ReadOptions> options) throws Exception;

	/**
	 * Reads the cached inventory of the device, without triggering the read operation for the device.
	 * 
	 * @param device
	 * @return
	 * @throws Exception
	 */
	public Inventory readCached(Device device) throws Exception;

	/**
	 * Returns the processor used by this controller.
	 * 
	 * @return
	 */
	public InventoryProcessor getProcessor();

	/**
	 * Resets the execution status for cron for the given device.
	 *  
	 * @param device
	 * @param running
	 */
	public void resetRunningCron(Device device, boolean running);

	/**
	 * Clears the running status for cron for the given device.
	 * 
	 * @param device
	 */
	public void clearRunningCron(Device device);

}
