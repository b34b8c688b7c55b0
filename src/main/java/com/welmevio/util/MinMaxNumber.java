package com.welmevio.util;

/** A range of numbers (used only as a type). */
public class MinMaxNumber {
}
