package com.welmevio.advannetlib.spec.product;

/**
 * AdvanFitting v1.00 device
 *
 */
public interface AdvanFitting_100 extends AdvanFitting {}
