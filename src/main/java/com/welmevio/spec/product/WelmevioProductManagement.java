/*
 * Maps either firmware information or a product code to a device spec, and lists the set of codes
 * it knows.
 */
package com.welmevio.spec.product;

import com.welmevio.spec.code.WelmevioCode;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.model.FirmwareInfo;

import java.util.Set;

public interface WelmevioProductManagement {

    public abstract DeviceSpec resolve(FirmwareInfo info);

    public abstract DeviceSpec resolve(WelmevioCode code);

    public abstract Set<WelmevioCode> getCodes();
}
