package com.welmevio.advannetlib.spec.product;

/**
 * AdvanSafe v2.00 device
 *
 */
public interface AdvanSafe_200 extends AdvanSafe {}
