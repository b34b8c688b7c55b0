package com.welmevio.util;

/** A set of sampled values (used only as a type). */
public class DataSet {
}
