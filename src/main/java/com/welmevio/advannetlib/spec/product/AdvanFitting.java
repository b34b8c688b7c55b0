package com.welmevio.advannetlib.spec.product;

import com.welmevio.advannetlib.spec.device.Device;

/**
 * AdvanFitting device
 *
 */
public interface AdvanFitting extends Device {}
