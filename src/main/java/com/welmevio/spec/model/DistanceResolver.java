/*
 * Computes a ReadEventDistance for an event measured against a reference event.
 */
package com.welmevio.spec.model;

public interface DistanceResolver
{
	public ReadEventDistance resolveDistance(ReadEvent distanceRef, ReadEvent evt);
}
