/* Stand-in for com.welmevio.util.pool.Poolable (outside framework, not available): called members only. */
package com.welmevio.util.pool;

public interface Poolable<T> {
    void activate();
    T getPoolObject();
}
