/*
 * A REST inventory response of type byeTag that places its items under the "items" tag. It copies
 * the device id from the inventory when that is non-null, and it sets op to the type whatever op
 * argument was passed.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;

public class ByeTagResponseMessage extends RESTSimpleInventoryResponseMessage implements ByeTagMessage {
  
  public static final String TYPE = "byeTag";
  
  public ByeTagResponseMessage() {
    this(null, (Inventory)null, null);
  }
  
  public ByeTagResponseMessage(String op, Inventory inv, String advannetId) {
    super(TYPE, op, inv, advannetId);
    setTagName("items");
    if (inv != null)
      setDeviceId(inv.getDeviceId());
    
    setOp(TYPE);
  }

}
