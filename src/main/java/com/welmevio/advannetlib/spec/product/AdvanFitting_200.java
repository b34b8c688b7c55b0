package com.welmevio.advannetlib.spec.product;

/**
 * AdvanFitting v2.00 device
 *
 */
public interface AdvanFitting_200 extends AdvanFitting {}
