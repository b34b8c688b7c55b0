package com.welmevio.advannetlib.spec.product;

import com.welmevio.advannetlib.spec.device.Device;

/**
 * AdvanPanel device
 *
 */
public interface AdvanPanel extends Device {}
