/* Stand-in for net.ihg.framework.service.Service (outside framework, not available): called members only.
 * start/stop are what ServiceManager.startServices/stopServices run; a service without work to start keeps the defaults. */
package net.ihg.framework.service;

public interface Service {
	String getServiceName();

	default void start() {
	}

	default void stop() {
	}
}
