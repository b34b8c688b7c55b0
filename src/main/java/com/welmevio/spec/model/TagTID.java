package com.welmevio.spec.model;

/**
 * The TID bank of a tag, as TagDataX gives it.
 */
public interface TagTID {
}
