/*
 * Contract for any type that accepts a single DeviceListener via one setter.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.device.DeviceListener;

public interface InventoryInjector {
    void setInventoryListener(DeviceListener listener);
}
