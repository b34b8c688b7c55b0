/*
 * Inventory response typed moveTag that names its item list items and copies the device id from
 * the inventory.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;

public class MoveTagResponseMessage extends RESTSimpleInventoryResponseMessage {
	
	public static final String TYPE = "moveTag";

	public MoveTagResponseMessage() {
		this(null, (Inventory) null, null);
	}

	public MoveTagResponseMessage(String op, Inventory inv, String advannetId) {
		super(TYPE, op, inv, advannetId);
		setTagName("items");
		if (inv != null) {
			setDeviceId(inv.getDeviceId());
		}
		// The op argument given to super is replaced here by the type.
		setOp(TYPE);		
	}
}
