/*
 * Inventory response of type simple-inventory that names its item list items; after construction,
 * op is set to the type whatever op was passed.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;

public class SimpleInventoryResponseMessage extends
		RESTSimpleInventoryResponseMessage {

	public static final String TYPE = "simple-inventory";
	
	
	public SimpleInventoryResponseMessage() {
		this(null, (Inventory) null, null);
	}
	

	public SimpleInventoryResponseMessage(String op, Inventory inv,
			String advannetId) {
		super(TYPE, op, inv, advannetId);
		setTagName("items");
		if (inv != null) {
			setDeviceId(inv.getDeviceId());
		}
		setOp(TYPE);
	}
}
