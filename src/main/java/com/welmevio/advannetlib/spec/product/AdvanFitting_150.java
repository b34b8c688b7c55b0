package com.welmevio.advannetlib.spec.product;

/**
 * AdvanFitting v1.50 device
 *
 */
public interface AdvanFitting_150 extends AdvanFitting {}
