/* Stand-in for net.ihg.util.log.ClassLogFactory (outside framework, not available): named loggers. */
package net.ihg.util.log;

public class ClassLogFactory {

	/** Same as ClassLog.getClassLog(name). */
	public static ClassLog getLog(String name) {
		return ClassLog.getClassLog(name);
	}
}
