/*
 * Mutator counterpart to InventoryX for setting type, items and device id; setItems may reject the
 * items with an InventoryException.
 */
package com.welmevio.spec.model;

import java.util.List;

public interface InventorySetterX {

	public void setType(InventoryX.Type type);
	
	public void setItems(List<TagDataX> items) throws InventoryException;
	
	public void setDeviceId(String deviceId) ;
	
	
}
