/* Stand-in for net.ihg.util.ObjectCache (outside framework, not available): key/value cache whose entries
 * carry a time to live. */
package net.ihg.util;

public interface ObjectCache<K, V> {
	/** The value cached under key, or null. */
	V get(K key);

	/** Caches value under key for ttl (0: no expiry). */
	void put(K key, V value, int ttl);
}
