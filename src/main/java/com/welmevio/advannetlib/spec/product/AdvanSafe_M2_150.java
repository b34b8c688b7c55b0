package com.welmevio.advannetlib.spec.product;

/**
 * AdvanSafe v1.50 device (with M2 reader)
 *
 */
public interface AdvanSafe_M2_150 extends AdvanSafe {}
