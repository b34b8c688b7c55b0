/*
 * Marker interface with no methods; DeviceMode holds one through getReadTrigger and
 * setRFIDTrigger.
 */
package com.welmevio.advannetlib.spec.conf;

public interface RFIDReadTrigger {

}
