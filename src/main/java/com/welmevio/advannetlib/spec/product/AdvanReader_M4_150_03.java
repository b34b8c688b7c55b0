package com.welmevio.advannetlib.spec.product;

/**
 * AdvanReader_M4_150_03 device version
 *
 */
public interface AdvanReader_M4_150_03 extends AdvanReader {}
