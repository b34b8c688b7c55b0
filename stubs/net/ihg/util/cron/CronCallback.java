/* Stand-in for net.ihg.util.cron.CronCallback (outside framework, not available): a job that CronManager
 * runs on a cron schedule. */
package net.ihg.util.cron;

public interface CronCallback {
	/** Runs the job; handler identifies the registration that fired. */
	boolean callback(CronHandler handler);
}
