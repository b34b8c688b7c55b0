/*
 * Marks an RFID device as an end point, adding no members beyond RFIDDevice.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.device.RFIDDevice;

public interface RFIDEndPoint extends RFIDDevice {

}
