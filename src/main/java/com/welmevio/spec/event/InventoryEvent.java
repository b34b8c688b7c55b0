package com.welmevio.spec.event;

import com.welmevio.spec.model.Inventory;

/**
 * carries an inventory read by a device.
 */
public interface InventoryEvent extends DeviceEvent {
	/**
	 * The value set by setInventory. An event may have none until it is set.
	 */
	public Inventory getInventory();

	public void setInventory(Inventory inventory);

}
