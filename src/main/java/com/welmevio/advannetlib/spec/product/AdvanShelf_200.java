package com.welmevio.advannetlib.spec.product;

/**
 * AdvanShelf v2.00 device
 *
 */
public interface AdvanShelf_200 extends AdvanShelf {}
