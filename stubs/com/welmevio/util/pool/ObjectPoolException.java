/* Stand-in for com.welmevio.util.pool.ObjectPoolException (outside framework, not available): called members only. */
package com.welmevio.util.pool;

public class ObjectPoolException extends Exception {
	public ObjectPoolException(String msg) {
		super(msg);
	}

	public ObjectPoolException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
