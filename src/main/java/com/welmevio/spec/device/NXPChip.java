/*
 * Enumerates four NXP chip models by lowercase identifier.
 */
package com.welmevio.spec.device;

public enum NXPChip {
	g2il,
	g2xl,
	g2ml,
	ucode7
}
