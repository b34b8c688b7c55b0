package com.welmevio.advannetlib.spec.product;

/**
 * AdvanReader v1.00 device (with M4 reader)
 *
 */
public interface AdvanReader_M4_100 extends AdvanReader {}
