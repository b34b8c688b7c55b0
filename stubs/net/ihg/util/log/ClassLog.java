/* Stand-in for net.ihg.util.log.ClassLog (outside framework, not available): a named logger on
 * java.util.logging (debug = FINE). */
package net.ihg.util.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClassLog {

	private static final Map<String, ClassLog> LOGS = new ConcurrentHashMap<String, ClassLog>();

	private final Logger logger;

	private ClassLog(String name) {
		logger = Logger.getLogger(name);
	}

	/** The logger of that name (one instance per name). */
	public static ClassLog getClassLog(String name) {
		return LOGS.computeIfAbsent(name == null ? "" : name, ClassLog::new);
	}

	public void debug(String msg) {
		logger.log(Level.FINE, msg);
	}

	public void debug(String msg, Throwable t) {
		logger.log(Level.FINE, msg, t);
	}

	public void error(String msg) {
		logger.log(Level.SEVERE, msg);
	}

	public void error(String msg, Throwable t) {
		logger.log(Level.SEVERE, msg, t);
	}

	public void info(String msg) {
		logger.log(Level.INFO, msg);
	}

	public boolean isDebugEnabled() {
		return logger.isLoggable(Level.FINE);
	}

	public void warn(String msg) {
		logger.log(Level.WARNING, msg);
	}

	public void warn(String msg, Throwable t) {
		logger.log(Level.WARNING, msg, t);
	}
}
