package com.welmevio.advannetlib.spec.product;

/**
 * AdvanSafe v1.50 device (with M4 reader)
 *
 */
public interface AdvanSafe_M4_150 extends AdvanSafe {}
