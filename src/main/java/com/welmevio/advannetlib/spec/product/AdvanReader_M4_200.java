package com.welmevio.advannetlib.spec.product;

/**
 * AdvanReader v2.00 device (with M4 reader)
 *
 */
public interface AdvanReader_M4_200 extends AdvanReader {}
