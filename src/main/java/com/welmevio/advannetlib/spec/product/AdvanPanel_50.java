package com.welmevio.advannetlib.spec.product;

/**
 * AdvanPanel v0.50 device
 *
 */
public interface AdvanPanel_50 extends AdvanPanel {}
