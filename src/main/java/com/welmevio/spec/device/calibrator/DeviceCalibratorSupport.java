/*
 * Base for calibrators: onInit reads the id and a debug flag from configuration, and the id is
 * carried through XML map marshalling, leaving calibrate and reset to subclasses.
 */
package com.welmevio.spec.device.calibrator;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.InitializableBase;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class DeviceCalibratorSupport extends InitializableBase
    implements DeviceCalibrator, XMLMarshallable {
  protected String id;
  protected boolean debug;

  public void onInit() {
    super.onInit();
    ConfigurationHelper ch = getConfigurationHelper();
    id = ch.getString("id");
    debug = ch.getBoolean("debug", false);
  }

  public String getId() {
    return id;
  }

  public Map toXMap() {
    Map m = new LinkedHashMap();
    XMLMarshallableUtil.setString(m, "id", id);
    return m;
  }

  /**
   * Only id is restored; debug is not in the map, so it keeps its configured or default value.
   */
  public void fromXMap(Map m) throws InvalidFormatException {
    id = XMLMarshallableUtil.getString(m, "id");
  }

  public void addHiddenAttribute(String att) {
  }

  public void addHiddenAttributes(Collection<String> atts) {
  }
}
