/* Stand-in for com.welmevio.util.pool.Poolable (outside framework, not available): called members only. */
package com.welmevio.util.pool;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface Poolable<T> {
    void activate();
    T getPoolObject();
}
