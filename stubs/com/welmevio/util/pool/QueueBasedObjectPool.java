/* Stand-in for com.welmevio.util.pool.QueueBasedObjectPool (outside framework, not available): called members only.
 * A bounded pool that lends objects made by its ObjectFactory. The build step makes initSize objects up front; a borrow
 * takes an idle one or makes a new one. Borrowers never hand objects back, so a lent object counts against maxCreated
 * only for expireTime seconds; after that the pool forgets it and may make another in its place. */
package com.welmevio.util.pool;

import java.util.ArrayDeque;

public class QueueBasedObjectPool<T> {
	private final String name;
	private final ObjectFactory<T> factory;
	private final int maxCreated;
	private final long expireMillis;
	// objects made and not yet lent
	private final ArrayDeque<T> idle = new ArrayDeque<T>();
	// lend times of the objects still counted, oldest first
	private final ArrayDeque<Long> lent = new ArrayDeque<Long>();

	private QueueBasedObjectPool(Builder<T> b) {
		this.name = b.name;
		this.factory = b.factory;
		this.maxCreated = b.maxCreated;
		this.expireMillis = b.expireSeconds < 0 ? Long.MAX_VALUE : b.expireSeconds * 1000L;
		for (int i = 0; i < b.initSize && i < maxCreated; i++) {
			idle.add(factory.instantiate());
		}
	}

	/**
	 * Lends an object: an idle one if there is one, else a new one while fewer than maxCreated are counted.
	 * The entry's getPoolObject() is the object; it is activated (when Poolable) before it is lent.
	 */
	public synchronized Poolable<T> borrowObject() throws ObjectPoolException {
		long now = System.currentTimeMillis();
		while (!lent.isEmpty() && now - lent.peekFirst() >= expireMillis) {
			lent.pollFirst();
		}
		T obj = idle.pollFirst();
		if (obj == null) {
			if (lent.size() >= maxCreated) {
				throw new ObjectPoolException("POOL_EXHAUSTED[" + name + "]: " + maxCreated + " objects lent");
			}
			try {
				obj = factory.instantiate();
			} catch (RuntimeException ex) {
				throw new ObjectPoolException("CANNOT_INSTANTIATE[" + name + "]", ex);
			}
			if (obj == null) {
				throw new ObjectPoolException("CANNOT_INSTANTIATE[" + name + "]: factory returned null");
			}
		}
		lent.addLast(now);
		Entry<T> entry = new Entry<T>(obj);
		entry.activate();
		return entry;
	}

	private static class Entry<T> implements Poolable<T> {
		private final T obj;

		Entry(T obj) {
			this.obj = obj;
		}

		public void activate() {
			if (obj instanceof Poolable) {
				((Poolable) obj).activate();
			}
		}

		public T getPoolObject() {
			return obj;
		}
	}

	public static class Builder<T> {
		private final String name;
		private final ObjectFactory<T> factory;
		private int initSize = 0;
		private int maxCreated = Integer.MAX_VALUE;
		private int expireSeconds = -1;

		public Builder(String name, ObjectFactory<T> factory) {
			this.name = name;
			this.factory = factory;
		}

		public QueueBasedObjectPool<T> build() {
			return new QueueBasedObjectPool<T>(this);
		}

		/** Seconds a lent object stays counted against maxCreated. */
		public QueueBasedObjectPool.Builder<T> setExpireTime(int seconds) {
			this.expireSeconds = seconds;
			return this;
		}

		public QueueBasedObjectPool.Builder<T> setInitSize(int initSize) {
			this.initSize = initSize;
			return this;
		}

		public QueueBasedObjectPool.Builder<T> setMaxCreated(int maxCreated) {
			this.maxCreated = maxCreated;
			return this;
		}
	}
}
