package com.welmevio.advannetlib.spec.product;

import com.welmevio.advannetlib.spec.device.Device;

/**
 * AdvanShelf device
 *
 */
public interface AdvanShelf extends Device {}
