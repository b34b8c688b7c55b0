package com.welmevio.advannetlib.spec.product;

/**
 * AdvanTrack v2.00 device
 *
 */
public interface AdvanTrack_200 extends AdvanTrack {}
