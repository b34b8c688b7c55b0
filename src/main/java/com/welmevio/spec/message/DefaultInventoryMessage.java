/*
 * A tag message of type simple-inventory. Loading the class triggers a global class factory lookup
 * of "SIMPLE_INVENTORY", whose result is discarded.
 */
package com.welmevio.spec.message;

import net.ihg.util.ClassFactoryManager;

public class DefaultInventoryMessage extends AbstractTagMessage implements InventoryMessage {
  
  public static String TYPE = "simple-inventory";
  
  static {
    ClassFactoryManager.getGlobal().getInstance("SIMPLE_INVENTORY"); 
  }

  public DefaultInventoryMessage() {
    super(TYPE);
  }
}
