/* Stand-in for net.ihg.util.log.Log (outside framework, not available): the global logger, on
 * java.util.logging. */
package net.ihg.util.log;

public class Log {

	private static final ClassLog LOG = ClassLog.getClassLog("net.ihg.util.log.Log");

	public static void error(String msg, Throwable t) {
		LOG.error(msg, t);
	}

	public static void info(String msg) {
		LOG.info(msg);
	}

	public static void warn(String msg) {
		LOG.warn(msg);
	}
}
