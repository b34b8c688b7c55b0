package com.welmevio.epc;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** A caller's small implementation of a spec interface: methods answer from name/value pairs. */
final class Fake {
	private Fake() {
	}

	/** A Function value is applied to the call's arguments; unnamed methods give null/0/false. */
	@SuppressWarnings("unchecked")
	static <T> T of(Class<T> type, Object... pairs) {
		Map<String, Object> m = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2)
			m.put((String) pairs[i], pairs[i + 1]);
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, meth, args) -> {
			String n = meth.getName();
			Object v = m.get(n);
			if (v instanceof Function)
				return ((Function<Object[], Object>) v).apply(args);
			if (v != null)
				return v;
			if (n.equals("equals"))
				return p == args[0];
			if (n.equals("hashCode"))
				return System.identityHashCode(p);
			if (n.equals("toString"))
				return type.getSimpleName();
			Class<?> r = meth.getReturnType();
			return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
		}));
	}
}
