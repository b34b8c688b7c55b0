/*
 * A message that carries one AdvanNetEvent, stored under "event" as a nested object through
 * XMLMarshallableUtil. advanNetId is hidden, so the parent leaves it out of the map. A static
 * block looks up "EVENT_MESSAGE" in the global class factory when the class is initialized and
 * discards the result.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.event.AdvanNetEvent;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class DefaultEventMessage extends AdvanNetMessageSupport implements EventMessage {

  public static String TYPE = "eventMessage";

  static {
    ClassFactoryManager.getGlobal().getInstance("EVENT_MESSAGE");  
  }
  
  private AdvanNetEvent event;

  public DefaultEventMessage() {
    this(TYPE);
  }
  public DefaultEventMessage(String type)  {
    super(type);
    // The attribute is hidden after the parent constructor has already hidden "sync" and "class".
    addHiddenAttribute("advanNetId");
  }
  
  @Override
  public void setEvent(AdvanNetEvent event) {
    this.event=event;
  }

  @Override
  public AdvanNetEvent getEvent() {
    return event;
  }
  
    
  @Override
  public Map toXMap() {
    Map m = super.toXMap();
    XMLMarshallableUtil.setObject(m, "event", event);
    return m;
  }

  @Override
  public void fromXMap(Map m) throws InvalidFormatException {
    super.fromXMap(m);
    // The stored object is cast, so anything that is not an AdvanNetEvent raises a
    // ClassCastException.
    event  = (AdvanNetEvent)XMLMarshallableUtil.getObject(m, "event");
  }
}
