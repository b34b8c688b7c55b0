package com.welmevio.advannetlib.spec.product;

import com.welmevio.advannetlib.spec.device.Device;

/**
 * AdvanReader device
 *
 */
public interface AdvanReader extends Device {}
