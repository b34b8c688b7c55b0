/* Stand-in for com.welmevio.util.pool.QueueBasedObjectPool (outside framework, not available): called members only. */
package com.welmevio.util.pool;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class QueueBasedObjectPool<T> {
  public Poolable<T> borrowObject() throws ObjectPoolException { return null; }
    public static class Builder<T> {
        public Builder(String a0, ObjectFactory<T> a1) {
        }
    public QueueBasedObjectPool<T> build() { return null; }
    public QueueBasedObjectPool.Builder<T> setExpireTime(int a0) { return null; }
    public QueueBasedObjectPool.Builder<T> setInitSize(int a0) { return null; }
    public QueueBasedObjectPool.Builder<T> setMaxCreated(int a0) { return null; }
    }
}
