package com.welmevio.advannetlib.spec.product;

/**
 * AdvanPay v1.00 device
 *
 */
public interface AdvanPay_100 extends AdvanPay {}
