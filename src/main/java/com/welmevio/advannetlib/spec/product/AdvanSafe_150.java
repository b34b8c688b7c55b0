package com.welmevio.advannetlib.spec.product;

/**
 * AdvanSafe v1.50 device
 *
 */
public interface AdvanSafe_150 extends AdvanSafe {}
