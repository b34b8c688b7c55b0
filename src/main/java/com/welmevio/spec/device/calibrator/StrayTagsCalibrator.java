/*
 * Collects the tags a device reads while its own listeners are detached, treating them as stray
 * tags. calibrate() locks and stops the device, swaps in an empty listener list, then runs either
 * a timed asynchronous read with this object as the sole listener or one synchronous inventory,
 * and finally restores the listeners and the running state. EPCs and TIDs accumulate in two sets
 * until reset() and are returned under EPC_LIST and TID_LIST.
 */
package com.welmevio.spec.device.calibrator;

import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.DeviceException;
import com.welmevio.spec.device.DeviceListener;
import com.welmevio.spec.device.DeviceSetter;
import com.welmevio.spec.event.DeviceEvent;
import com.welmevio.spec.event.InventoryEvent;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagDataValueId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import net.ihg.mutil.StringUtil;
import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.ObjectHelper;
import net.ihg.util.log.ClassLog;
import net.ihg.util.log.ClassLogFactory;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class StrayTagsCalibrator extends DeviceCalibratorSupport implements DeviceListener {
  protected static ClassLog log = ClassLogFactory.getLog("[DEVICE]");

  /**
   * Milliseconds the asynchronous read runs; 1500 when neither configuration nor the XML map gives
   * a value.
   */
  private int asynchReadTime;
  private Collection<String> epcs = new HashSet<>();
  private Collection<String> tids = new HashSet<>();

  public void onInit() {
    super.onInit();
    ConfigurationHelper ch = getConfigurationHelper();
    asynchReadTime = ch.getInt("asynchReadTime", 1500);
  }

  public Collection<String> getStrayTags() {
    return Collections.unmodifiableCollection(epcs);
  }

  public Collection<String> getStrayTagsTids() {
    return Collections.unmodifiableCollection(tids);
  }

  /**
   * Null clears the current set; otherwise the given collection replaces it, and later reads add
   * to that collection.
   */
  public void setStrayTags(Collection<String> epcs) {
    if (epcs == null)
      this.epcs.clear();
    else
      this.epcs = epcs;
  }

  public void addStrayTags(String epc) {
    epcs.add(epc);
  }

  public CalibrationResult calibrate(Device device, CalibrationContext ctx)
      throws DeviceException, IOException {
    // Synchronizing on the device keeps other callers using the same lock out while listeners are
    // swapped; the cast requires every calibrated device to also implement DeviceSetter.
    synchronized (device) {
      boolean started = device.isStarted();
      if (started) device.stop();
      DeviceSetter setter = (DeviceSetter) device;
      Collection<DeviceListener> listeners = device.getListeners();

      // clear all listeners
      Collection<DeviceListener> copy = new ArrayList<>();
      // The copy is taken before setListeners replaces the listeners, so the finally block can put
      // the same ones back.
      for (DeviceListener dl : listeners) copy.add(dl);
      Collection<DeviceListener> empty = (Collection<DeviceListener>) Collections.EMPTY_LIST;
      setter.setListeners(empty);

      try {
        // do asynch or synch inventory based on read mode
        if (device.getEffectiveReadMode().isAsynch()) doAsynchInventory(device);
        else doSynchInventory(device);
      } catch (Exception e) {
        // Errors are logged, not thrown, so a failed read still restores the device and returns
        // whatever has been collected so far.
        log.error("Device[" + device.getID() + "] Error calibrating[" + id + "]: " + e.getMessage(), e);
      } finally {
        setter.setListeners(copy); // restore listeners

        if (started) device.start(); // restor started state
      }

      CalibrationResult r = new CalibrationResult();
      r.put(EPC_LIST, epcs);
      r.put(TID_LIST, tids);
      return r;
    }
  }

  /**
   * This object is the only listener while the device runs for asynchReadTime ms; the finally
   * block detaches it and stops the device even if the sleep is interrupted.
   */
  private void doAsynchInventory(Device device) throws Exception {
    device.addListener(this);
    device.start();
    try {
      Thread.sleep(asynchReadTime);
    } finally {
      device.removeListener(this);
      device.stop();
    }
  }

  private void doSynchInventory(Device device) throws Exception {
    device.start();
    try {
      // A synchronous inventory yields only EPCs, and the set is cleared first, so it holds just
      // this inventory's keys while tids keep earlier values.
      epcs.clear();
      for (String epc : device.inventory().getItems().keySet()) epcs.add(epc);
    } finally {
      device.stop();
    }
  }

  public Map toXMap() {
    Map m = super.toXMap();
    XMLMarshallableUtil.setInt(m, "asynchReadTime", asynchReadTime);
    return m;
  }

  public void fromXMap(Map m) throws InvalidFormatException {
    super.fromXMap(m);
    asynchReadTime = XMLMarshallableUtil.getInt(m, "asynchReadTime", 1500);
  }

  public void notify(ReadEvent data) {
    epcs.add(data.getEPC());
    // TID data comes from the event's first entry as a string split on commas by
    // StringUtil.toList; void values add nothing.
    String s = (String) data.getFirst().getDataForId(TagDataValueId.TID);
    if (!ObjectHelper.isVoid(s)) tids.addAll(StringUtil.toList(s, ","));
  }

  public void notify(Collection<ReadEvent> data) {
    for (ReadEvent re : data) {
      epcs.add(re.getEPC());
      String s = (String) re.getFirst().getDataForId(TagDataValueId.TID);
      if (!ObjectHelper.isVoid(s)) tids.addAll(StringUtil.toList(s, ","));
    }
  }

  public void notify(DeviceEvent event) {
    if (event instanceof InventoryEvent) {
      Inventory inv = ((InventoryEvent) event).getInventory();
      for (ReadEvent re : inv.getItems().values()) {
        epcs.add(re.getEPC());
        String s = (String) re.getFirst().getDataForId(TagDataValueId.TID);
        if (!ObjectHelper.isVoid(s)) tids.addAll(StringUtil.toList(s, ","));
      }
    } else log.info("Device[" + event.getDeviceId() + "] event: " + event);
  }

  public void notifyDeviceChange(Device device) {
  }

  public void reset() {
    epcs.clear();
    tids.clear();
  }
}
