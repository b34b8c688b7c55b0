/*
 * A REST inventory response of type inventory that places its items under the "items" tag and sets
 * op to the type. Unlike the hiTag and byeTag responses, it does not set a device id itself.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;

public class InventoryResponseMessage extends RESTInventoryResponseMessage {
  
  public static final String TYPE = "inventory";
  
  public InventoryResponseMessage() {
    this(null, (Inventory)null, null);
  }
  
  public InventoryResponseMessage(String op, Inventory inv, String advannetId) {
    super(TYPE, op, inv, advannetId);
    setTagName("items");
    setOp(TYPE);
  }

}
