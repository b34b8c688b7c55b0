/* Stand-in for net.ihg.framework.service.ServiceManager (outside framework, not available): called members only.
 * Holds the services that the global configuration lists: <services><service><class>..</class><name>..</name></service></services>.
 * Each item is built by the class factory; it is registered under its "name" entry, else under its getServiceName(). */
package net.ihg.framework.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;

public class ServiceManager {
	private static final Logger log = Logger.getLogger(ServiceManager.class.getName());
	private static ServiceManager _global;

	private final Map<String, Service> services = new LinkedHashMap<String, Service>();

	public static synchronized ServiceManager getGlobal() {
		if (_global == null) {
			ServiceManager sm = new ServiceManager();
			List l = ConfigurationHelper.getGlobal().getList("services", "service");
			if (l != null) {
				for (Object o : l) {
					Map m = (Map) o;
					Service s = (Service) ClassFactoryManager.getGlobal().getInstance(m);
					if (s == null) {
						log.warning("Service not created: " + m);
						continue;
					}
					Object name = m.get("name");
					sm.services.put(name != null ? name.toString() : s.getServiceName(), s);
				}
			}
			_global = sm;
		}
		return _global;
	}

	public synchronized Service getService(String name) {
		return services.get(name);
	}

	public synchronized Collection<String> getServiceNames() {
		return Collections.unmodifiableList(new ArrayList<String>(services.keySet()));
	}

	/** Starts every service in configuration order; a failing service is logged and the others still start. */
	public void startServices() {
		for (Map.Entry<String, Service> e : snapshot()) {
			try {
				e.getValue().start();
			} catch (RuntimeException ex) {
				log.log(Level.SEVERE, "Service[" + e.getKey() + "] failed to start", ex);
			}
		}
	}

	/** Stops every service in reverse configuration order. */
	public void stopServices() {
		List<Map.Entry<String, Service>> l = snapshot();
		Collections.reverse(l);
		for (Map.Entry<String, Service> e : l) {
			try {
				e.getValue().stop();
			} catch (RuntimeException ex) {
				log.log(Level.SEVERE, "Service[" + e.getKey() + "] failed to stop", ex);
			}
		}
	}

	private synchronized List<Map.Entry<String, Service>> snapshot() {
		return new ArrayList<Map.Entry<String, Service>>(services.entrySet());
	}
}
