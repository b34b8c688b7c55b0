package com.welmevio.advannetlib.spec.product;

/**
 * AdvanReader v1.50 device (with M4 reader)
 *
 */
public interface AdvanReader_M4_150 extends AdvanReader {}
