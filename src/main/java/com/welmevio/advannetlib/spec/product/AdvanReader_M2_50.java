package com.welmevio.advannetlib.spec.product;

/**
 * AdvanReader v0.50 device (with M2 reader)
 *
 */
public interface AdvanReader_M2_50 extends AdvanReader {}
