package com.welmevio.advannetlib.spec.product;

/**
 * AdvanSafe v1.00 device
 *
 */
public interface AdvanSafe_100 extends AdvanSafe {}
