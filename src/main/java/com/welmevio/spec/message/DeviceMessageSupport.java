package com.welmevio.spec.message;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * Base of the messages that come from one device: an AdvanNet message with a device id.
 */
public class DeviceMessageSupport extends AdvanNetMessageSupport implements DeviceMessage {

  protected String deviceId;

  public DeviceMessageSupport(String type) {
    super(type);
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

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String id) {
    this.deviceId=id;
  }
}
