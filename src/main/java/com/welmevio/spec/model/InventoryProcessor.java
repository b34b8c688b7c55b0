package com.welmevio.spec.model;

import com.welmevio.spec.device.DeviceListener;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * Also a DeviceListener, so a processor gets device events besides the inventories given to
 * process or synchProcess.
 */
public interface InventoryProcessor extends XMLMarshallable, DeviceListener
{
    /**
     * Reset status
     */
    public void resetStatus();
    
	/**Receive asynchronous inventory events*/
	public void process(Inventory inv) throws Exception;
	
    /**
     * Synchronously process a inventory
     * @param inv the inventory to process
     * @return the result inventory
     */
    public Inventory synchProcess(Inventory inv) throws Exception;
    
	public Inventory synchProcess(Inventory inv, boolean individual) throws Exception;
	
	public void dispose();
    
    public void shutdown();
}
