/*
 * Pooled, marshallable set of read events keyed by string, tagged with a Type, a device id and an
 * elapsed time; addInventory merges another inventory and may throw InventoryException.
 */
package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;
import com.welmevio.util.pool.Poolable;

import java.util.Map;

import net.ihg.util.xmap.XMLMarshallable;

public interface Inventory extends XMLMarshallable, ByteArrayMarshallable, Poolable<Inventory>
{
    public enum Type
    {
        SYNCHRONOUS, 
        ASYNCHRONOUS,
        MIXED,
        NOT_EXECUTED,
        NOT_EXECUTED_DEVICE_STOPPED,
        UNKNOWN
    }

	public Type getType();
    
    public String getDeviceId();

	public Map<String,ReadEvent> getItems();
    public int size();
    
    public long getEllapsedTime();
    public void addInventory(Inventory inv) throws InventoryException;
	
}
