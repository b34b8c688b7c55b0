package com.welmevio.advannetlib.spec.product;

import com.welmevio.advannetlib.spec.device.Device;

/**
 * AdvanTrack device
 *
 */
public interface AdvanTrack extends Device {}
