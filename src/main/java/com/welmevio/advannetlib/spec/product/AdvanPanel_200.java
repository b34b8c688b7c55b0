package com.welmevio.advannetlib.spec.product;

/**
 * AdvanPanel v2.00 device
 *
 */
public interface AdvanPanel_200 extends AdvanPanel {}
