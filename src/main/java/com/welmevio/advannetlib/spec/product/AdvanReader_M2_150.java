package com.welmevio.advannetlib.spec.product;

/**
 * AdvanReader v1.50 device (with M2 reader)
 *
 */
public interface AdvanReader_M2_150 extends AdvanReader {}
