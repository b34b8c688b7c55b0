/* Stand-in for net.ihg.util.cron.CronHandler (outside framework, not available): the handle of one
 * CronManager registration, handed to its callback on every run. */
package net.ihg.util.cron;

public class CronHandler {
}
