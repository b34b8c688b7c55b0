package com.welmevio;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/** A caller's small implementation of spec interfaces: methods answer by name from a map, others give null/0/false. */
public final class Fake {
	private Fake() {
	}

	/** An answer computed from the call's arguments. */
	public interface Answer {
		Object on(Object[] args) throws Throwable;
	}

	public static <T> T of(Class<T> type, Map<String, ?> answers, Class<?>... more) {
		return of(null, type, answers, more);
	}

	/** Also adds to log the name of each interface method called. */
	public static <T> T of(List<String> log, Class<T> type, Map<String, ?> answers, Class<?>... more) {
		Class<?>[] all = new Class<?>[more.length + 1];
		all[0] = type;
		System.arraycopy(more, 0, all, 1, more.length);
		return type.cast(Proxy.newProxyInstance(Fake.class.getClassLoader(), all, (p, m, a) -> {
			String n = m.getName();
			boolean object = m.getDeclaringClass() == Object.class;
			if (log != null && !object)
				log.add(n);
			Object v = answers.get(n);
			if (v instanceof Answer)
				return ((Answer) v).on(a);
			if (v != null)
				return v;
			if (object)
				return n.equals("equals") ? p == a[0] : n.equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName();
			Class<?> r = m.getReturnType();
			return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
		}));
	}
}
