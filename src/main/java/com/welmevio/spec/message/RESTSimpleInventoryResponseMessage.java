/*
 * Inventory response built from Inventory objects. setInventory resets items and epc to one
 * inventory's read events. addInventory appends only events whose EPC is not yet in epc. Events
 * are sorted by the comparator when the inherited order flag is set.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventoryException;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.util.EventTimeComparator;
import com.welmevio.util.SortUtil;

import java.util.Collection;

public class RESTSimpleInventoryResponseMessage extends RESTInventorySupport {
	
	private static EventTimeComparator<ReadEvent> descComp = new EventTimeComparator<ReadEvent>(
			false);
			
	
	public RESTSimpleInventoryResponseMessage() {
		this(null, (Inventory) null, null);
	}
	
		
	public RESTSimpleInventoryResponseMessage(String op, Inventory inv, String advannetId) {
		super(op, inv, advannetId);
	}

	public RESTSimpleInventoryResponseMessage(String type, String op, Inventory inv, String advannetId) {
		super(type, op, inv, advannetId);
	}
	
	
	/**
	 * Runs during construction through the RESTInventorySupport constructor. With a null inv
	 * nothing happens. items and epc are cleared.
	 */
	public void setInventory(Inventory inv) {
		if (inv != null) {
			this.inv = inv;
			this.deviceId = inv.getDeviceId();
			items.clear();
			epc.clear();
			Collection<ReadEvent> col = inv.getItems().values();
			if (order) {
				// Sorting covers the whole inventory; without it, events follow the iteration
				// order of the inventory's item map values.
				col = SortUtil.sort(inv, descComp);
			}
			for (ReadEvent re : col) {				
				addItem(re);
				this.epc.add(re.getEPC());
			}						
		}
	}
	
	
	public void addInventory(Inventory inv) throws InventoryException{
		if (inv == null) {
			return;
		}
		// deviceId keeps the value set by setInventory even though inv changes here.
		this.inv = inv;
		
		Collection<ReadEvent> col = inv.getItems().values();
		if (order) {
			col = SortUtil.sort(inv, descComp);
		}
		
		for (ReadEvent re : col) {
			// The check also sees EPCs added earlier in this same loop, so a repeat within one
			// inventory is dropped as well.
			if (!this.epc.contains(re.getEPC())) {				
				addItem(re);
				this.epc.add(re.getEPC());
			} 
		}				
	}
	
	

}
