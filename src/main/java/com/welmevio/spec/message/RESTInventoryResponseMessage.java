/*
 * Inventory response whose item list is filled from Inventory objects. setInventory replaces the
 * list with one inventory's read events. addInventory merges more inventories in and skips EPCs
 * already listed; the inherited epc set detects these repeats. When the global order flag is on,
 * the whole inventory is sorted with the comparator before its events are added.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventoryException;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.util.EventTimeComparator;
import com.welmevio.util.SortUtil;

import java.util.Collection;

public class RESTInventoryResponseMessage extends RESTInventorySupport {

	private static EventTimeComparator<ReadEvent> descComp = new EventTimeComparator<ReadEvent>(
			false);

	public RESTInventoryResponseMessage() {
		this(null, (Inventory) null, null);
	}

	public RESTInventoryResponseMessage(String op, Inventory inv,
			String advannetId) {
		super(op, inv, advannetId);
	}

	public RESTInventoryResponseMessage(String type, String op, Inventory inv,
			String advannetId) {
		super(type, op, inv, advannetId);
	}

	/**
	 * With a null inv nothing changes. items and epc are rebuilt from scratch, so only the new
	 * inventory's EPCs block events in addInventory.
	 */
	public synchronized void setInventory(Inventory inv) {
		if (inv != null) {
			this.inv = inv;
			this.deviceId = inv.getDeviceId();
			items.clear();
			epc.clear();
			Collection<ReadEvent> col = inv.getItems().values();
			if (order) {
				col = SortUtil.sort(inv, descComp);
			}
			for (ReadEvent re : col) {
				addItem(re);
				this.epc.add(re.getEPC());
			}
		}
	}

	public void addInventory(Inventory inv) throws InventoryException {
		if (inv == null) {
			return;
		}
		// inv now points to the latest inventory, while items keeps accumulating across calls.
		this.inv = inv;

		Collection<ReadEvent> col = inv.getItems().values();
		if (order) {
			col = SortUtil.sort(inv, descComp);
		}

		for (ReadEvent re : col) {
			// Example: epc holds A and B and the new inventory reads A and C; only C is added, and
			// epc becomes A, B, C.
			if (!this.epc.contains(re.getEPC())) {
				addItem(re);
				this.epc.add(re.getEPC());
			}
		}
	}
}
