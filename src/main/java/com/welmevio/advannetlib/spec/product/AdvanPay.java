package com.welmevio.advannetlib.spec.product;

import com.welmevio.advannetlib.spec.device.Device;

/**
 * AdvanPay device
 *
 */
public interface AdvanPay extends Device {}
