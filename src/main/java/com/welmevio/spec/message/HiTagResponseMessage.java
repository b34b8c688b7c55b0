/*
 * A REST inventory response of type hiTag that places its items under the "items" tag. It copies
 * the device id from the inventory when that is non-null, and it sets op to the type whatever op
 * argument was passed.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;

public class HiTagResponseMessage extends RESTSimpleInventoryResponseMessage implements HiTagMessage {
  
  public static final String TYPE = "hiTag";
  
  public HiTagResponseMessage() {
    this(null, (Inventory)null, null);
  }
  
  public HiTagResponseMessage(String op, Inventory inv, String advannetId) {
    super(TYPE, op, inv, advannetId);
    setTagName("items");
    if (inv != null)
      setDeviceId(inv.getDeviceId());
    
    setOp(TYPE);
  }

}
