/*
 * A device message contract for holding an Inventory: setInventory replaces it, addInventory
 * merges another into it and may throw InventoryException, and getInventory reads it back.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventoryException;

public interface InventoryMessage extends DeviceMessage {
	
  public void setInventory(Inventory inv);
  public void addInventory(Inventory inv) throws InventoryException;
  public Inventory getInventory();
  
}
