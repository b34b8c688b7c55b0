/*
 * Mutators that fill an Inventory; setItems takes a duplicate-exclusion flag and may throw
 * InventoryException.
 */
package com.welmevio.spec.model;

import java.util.Collection;

public interface InventorySetter
{
	public void setType(Inventory.Type type);
	public void setItems(Collection<ReadEvent> itemList, boolean excludeDuplicates) throws InventoryException;
	public void setTime(long time);
    public void setDeviceId(String id);
    public void makeImmutable();
    
}
