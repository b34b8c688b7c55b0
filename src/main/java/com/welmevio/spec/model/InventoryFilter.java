package com.welmevio.spec.model;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * filter returns void, so any filtering acts on the inventory passed in.
 */
public interface InventoryFilter extends XMLMarshallable
{
	/**Filter inventory applying inventory business rules*/
	public void filter(Inventory inv) throws InventoryException;
}
