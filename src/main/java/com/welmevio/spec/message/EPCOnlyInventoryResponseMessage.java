/*
 * An inventory response that sends only EPC strings. getContent builds a map with the device id,
 * the AdvanNet id, the inventory size and one "item" child per entry in the inherited epc
 * collection. It wraps that map in an anonymous marshallable, and reading back from a map is not
 * supported and throws a RuntimeException.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.AbstractXMLMarshallable;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;
import net.ihg.util.xmap.XMapUtil;

public class EPCOnlyInventoryResponseMessage extends RESTSimpleInventoryResponseMessage {
  
  public static final String TYPE = "epconly-inventory";
  
  public EPCOnlyInventoryResponseMessage() {
    this(null, (Inventory)null, null);
  }
  
  public EPCOnlyInventoryResponseMessage(String op, Inventory inv, String advannetId) {
    super(TYPE, op, inv, advannetId);
    setTagName("items");
    if (inv != null)
      setDeviceId(inv.getDeviceId());
    
    setOp(TYPE);
  }

  @Override
  protected XMLMarshallable getContent() {
    Map m = new LinkedHashMap();
    XMLMarshallableUtil.setString(m, "deviceId", getDeviceId());
    XMLMarshallableUtil.setString(m, "advanNetId", advanNetId);
    // The size is the count of the inherited epc collection, so with three EPCs it is 3 and
    // "items" holds three "item" entries.
    XMLMarshallableUtil.setLong(m, "inventorySize", this.epc.size());
    Map mm = new HashMap();
    for (String s: this.epc){
        XMapUtil.addMultipleChild(mm, "item", s);
    }
    m.put("items", mm);
    
    // The wrapper captures the effectively final map and returns that same map on every toXMap
    // call.
    return new AbstractXMLMarshallable() {
      @Override
      public Map toXMap() {
        return m;
      }
    };
  }
  
  @Override
  public void fromXMap(Map m) throws InvalidFormatException {
    throw new RuntimeException("NOT_IMPLEMENTED");
  }
}
