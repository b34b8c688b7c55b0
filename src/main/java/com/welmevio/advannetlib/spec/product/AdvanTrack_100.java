package com.welmevio.advannetlib.spec.product;

/**
 * AdvanTrack v1.00 device
 *
 */
public interface AdvanTrack_100 extends AdvanTrack {}
