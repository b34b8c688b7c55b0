/* Stand-in for com.welmevio.util.pool.ObjectFactory (outside framework, not available): called members only. */
package com.welmevio.util.pool;

public interface ObjectFactory<T> {
    T instantiate();
}
