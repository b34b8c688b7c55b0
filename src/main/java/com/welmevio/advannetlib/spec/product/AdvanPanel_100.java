package com.welmevio.advannetlib.spec.product;

/**
 * AdvanPanel v1.00 device
 *
 */
public interface AdvanPanel_100 extends AdvanPanel {}
