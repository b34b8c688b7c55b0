package com.welmevio.advannetlib.spec.product;

/**
 * AdvanPanel v1.50 device
 *
 */
public interface AdvanPanel_150 extends AdvanPanel {}
