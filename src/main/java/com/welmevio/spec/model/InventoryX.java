/*
 * Read-only view of an inventory: its synchronous or asynchronous type, its device id, its tag
 * list and the list size.
 */
package com.welmevio.spec.model;

import java.util.List;

public interface InventoryX {

	public enum Type {SYNCHRONOUS, ASYNCHRONOUS};
	
	public Type getType();
	
	public String getDeviceId();
	
	public List<TagDataX> getItems();

	public int size();
	
}
