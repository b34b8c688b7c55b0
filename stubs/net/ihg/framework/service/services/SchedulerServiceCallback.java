/* Stand-in for net.ihg.framework.service.services.SchedulerServiceCallback (outside framework, not available): called members only. */
package net.ihg.framework.service.services;

public interface SchedulerServiceCallback {
    boolean callback();
    String getName();
}
