package com.welmevio.advannetlib.spec.product;

import com.welmevio.advannetlib.spec.device.Device;

/**
 * AdvanSafe device
 *
 */
public interface AdvanSafe extends Device {}
