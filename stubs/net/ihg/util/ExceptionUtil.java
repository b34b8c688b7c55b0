/* Stand-in for net.ihg.util.ExceptionUtil (outside framework, not available): search of a cause chain. */
package net.ihg.util;

public class ExceptionUtil {

	/** True when t or one of its causes is an instance of clazz. */
	public static boolean containsCause(Throwable t, Class clazz) {
		return getCause(t, clazz) != null;
	}

	/** The first of t and its causes (in chain order) that is an instance of clazz; null when none is. */
	public static Throwable getCause(Throwable t, Class clazz) {
		int guard = 0;
		while (t != null && guard++ < 100) {
			if (clazz.isInstance(t))
				return t;
			if (t.getCause() == t)
				break;
			t = t.getCause();
		}
		return null;
	}
}
