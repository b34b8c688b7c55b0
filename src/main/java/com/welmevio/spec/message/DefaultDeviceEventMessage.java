/*
 * An event message that also carries a device id, written to and read from the "deviceId" key
 * after the parent's fields. A static block asks the global class factory for
 * "DEVICE_EVENT_MESSAGE" when the class is initialized.
 */
package com.welmevio.spec.message;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class DefaultDeviceEventMessage extends DefaultEventMessage implements DeviceMessage {

  public static String TYPE = "deviceEventMessage";
  
  protected String deviceId;
  
  static {
    // The returned instance is discarded; the call runs once, during class initialization.
    ClassFactoryManager.getGlobal().getInstance("DEVICE_EVENT_MESSAGE");  
  }
  
  public DefaultDeviceEventMessage() {
    super(TYPE);
  }

  @Override
  public Map toXMap() {
    Map m = super.toXMap();
    XMLMarshallableUtil.setString(m, "deviceId", deviceId);
    return m;
  }

  @Override
  public void fromXMap(Map m) throws InvalidFormatException {
    super.fromXMap(m);
    deviceId=XMLMarshallableUtil.getString(m, "deviceId");
  }

  @Override
  public String getDeviceId() {
    return deviceId;
  }

  @Override
  public void setDeviceId(String id) {
    this.deviceId=id;
  }
  
}
