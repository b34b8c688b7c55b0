package com.welmevio.util;

/** Marker of objects (e.g. exceptions) that may be passed on to other parties. */
public interface Propagable {
}
