/*
 * A tag message of type epcInventory, serialized by AbstractTagMessage without changes.
 */
package com.welmevio.spec.message;

public class EPCInventoryMessage extends AbstractTagMessage implements InventoryMessage {
  
  public static String TYPE = "epcInventory";

  public EPCInventoryMessage() {
    super(TYPE);
  }
}
