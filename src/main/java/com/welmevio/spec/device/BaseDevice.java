package com.welmevio.spec.device;

import com.welmevio.framework.spec.Identifiable;

/**
 * Base interface for high level devices. (Example: RFID, printer,...)<br>
 * 
 */
public interface BaseDevice extends Identifiable {

}
