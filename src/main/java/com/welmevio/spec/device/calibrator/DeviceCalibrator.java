package com.welmevio.spec.device.calibrator;

import com.welmevio.spec.device.Device;
import com.welmevio.spec.device.DeviceException;

import java.io.IOException;

/**
 * A calibration that can be run on a device
 */
public interface DeviceCalibrator {
  /**
   * Keys under which StrayTagsCalibrator stores its EPC and TID sets in the result.
   */
  public static final String EPC_LIST = "EPC_LIST";
  public static final String TID_LIST = "TID_LIST";
  public static final String STRAY_TAG_CAL = "StrayTagsRemover";

  public String getId();

  /**
   * Runs this calibration.
   *
   * @param device  device to calibrate
   * @param context needed by this calibration
   * @return some information on the calibration result
   */
  public CalibrationResult calibrate(Device device, CalibrationContext context)
      throws DeviceException, IOException;

  public void reset();
}
