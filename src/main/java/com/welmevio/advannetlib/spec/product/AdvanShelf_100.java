package com.welmevio.advannetlib.spec.product;

/**
 * AdvanShelf_100 device
 *
 */
public interface AdvanShelf_100 extends AdvanShelf {}
