/*
 * Package of the empty IOHandler interface; it holds no code of its own.
 */
package com.welmevio.os.io;

/**
 * Declares no methods, so any class can implement it without adding members.
 */
public interface IOHandler {
}
