/* Stand-in for net.ihg.util.TransformCollection (outside framework, not available): a read-only view
 * of a collection whose elements pass through transform(). */
package net.ihg.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class TransformCollection<T> extends AbstractCollection<T> {
	private final Collection source;

	public TransformCollection(Collection source) {
		this.source = source;
	}

	public abstract T transform(Object object);

	public Iterator<T> iterator() {
		final Iterator it = source.iterator();
		return new Iterator<T>() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public T next() {
				return transform(it.next());
			}
		};
	}

	public int size() {
		return source.size();
	}
}
