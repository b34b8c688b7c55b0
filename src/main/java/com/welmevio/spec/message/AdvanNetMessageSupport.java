/*
 * Base message that holds an AdvanNet id, which also serves as its agent id. toXMap adds the id to
 * the parent's map unless it is hidden. fromXMap lets the parent read its fields first, then
 * asserts the message type, then reads the id. "sync" and "class" are hidden from construction
 * onward.
 */
package com.welmevio.spec.message;

import java.util.Map;

import net.ihg.framework.message.AbstractMessage;
import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class AdvanNetMessageSupport extends AbstractMessage implements AdvanNetMessage {
  protected String advanNetId;
  
  public AdvanNetMessageSupport(String type) {
    super(type);
    // dont send sync attribute over the wire
    addHiddenAttribute("sync");
    // dont send java class over the wire
    addHiddenAttribute("class");
  }
  
  @Override
  public Map toXMap() {
    Map result = super.toXMap();
    // Subclasses such as DefaultEventMessage hide advanNetId, so it is left out of their maps.
    if(!hiddenAttributes.contains("advanNetId")){
	  XMLMarshallableUtil.setString(result, "advanNetId", this.advanNetId);	
    }
    return result;
  }
  
  @Override
  public void fromXMap(Map m) throws InvalidFormatException {
    super.fromXMap(m);
    assertMessageType(getType());
    this.advanNetId=XMLMarshallableUtil.getString(m,"advanNetId");
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;    
    if (!super.equals(o)) return false;
    // Equality adds only a type check to the parent's equals, and advanNetId is not compared.
    if(o instanceof AdvanNetMessageSupport){
      return true;
    } else 
      return false;    
  }

  @Override
  public String getAdvanNetId(){
    return this.advanNetId;
  }
  
  @Override
  public String getAgentId() {
    return getAdvanNetId();
  }
  
  @Override
  public String getSerial() {
    // The serial is always null for this class.
    return null;
  }
    
  @Override
  public void setAdvanNetId(String id){
    this.advanNetId=id;
  }
}
