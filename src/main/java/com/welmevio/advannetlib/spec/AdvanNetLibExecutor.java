/*
 * Template for a one-shot program built on the library: a subclass implements run, and start
 * performs a one-time init, runs it, and always shuts the library down afterwards. init copies the
 * queued parameters into the global configuration. When AutoStart is set, it schedules the device
 * start and starts a local server. It then starts the discoverer and, if a server id came back,
 * tracks localhost as a server.
 */
package com.welmevio.advannetlib.spec;

import com.welmevio.advannetlib.spec.device.AdvanNetServerManagement;
import com.welmevio.kernel.util.KernelUtil;
import com.welmevio.spec.device.DeviceController;
import com.welmevio.spec.device.DeviceManager;
import com.welmevio.spec.reader.ControllerManager;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.ihg.framework.service.ServiceManager;
import net.ihg.framework.service.services.SchedulerService;
import net.ihg.framework.service.services.SchedulerServiceCallback;
import net.ihg.util.ApplicationName;
import net.ihg.util.ApplicationNameStatic;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.ConfigurationSetter;
import net.ihg.util.ObjectHelper;
import net.ihg.util.log.ClassLog;

public abstract class AdvanNetLibExecutor {

	private static final ClassLog log = ClassLog.getClassLog("[ADVANNET_LIB]");
	
	/**
	 * Filled by setConfigParameter and applied only during the first init, and only when the
	 * global configuration is a ConfigurationSetter; values set after init has succeeded are never
	 * applied.
	 */
	private static Map<String, Object> params = new HashMap<String, Object>();
	
	private static String serverId = null;
	
	private static boolean inited;
	/**
	 * Kept after init so that start can tell shutdown whether to stop the device controller and
	 * the device manager.
	 */
	private static boolean startAdvanNet;
	
	public static void setConfigParameter(String key, Object value) {
		params.put(key, value);
	}

	private static synchronized void init() throws AdvanNetLibException {
		if (inited) return;
		// Set before the configuration is read, so code that reads this property during init sees
		// it.
		System.setProperty("com.welmevio.system.defs", "server,adrd-200-series,adrd-150-series,adrd-20-series");

		ConfigurationHelper ch = ConfigurationHelper.getGlobal();

		if (ch instanceof ConfigurationSetter) {
			ConfigurationSetter helper = (ConfigurationSetter) ch;
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				helper.setConfigurationValue(entry.getKey(), entry.getValue());
	    }
		}
		
		startAdvanNet = ch.getBoolean("com.welmevio.advannetlib.advannet.AutoStart", false);

		if (startAdvanNet) {
			startAdvanNet();

    	/*
    	 * Start the AdvanNet server service
    	 */
    	AdvanNetServerManagement mgm = AdvanNetLib.getGlobal().getAdvanNetServerManagement();
    	{
    		// serverId stays null unless AutoStart is on, which in turn decides whether localhost
    		// is tracked below.
    		serverId = mgm.start(null);
    	}
		}

		AdvanNetLib.getGlobal().getDiscoverer().start();

    // Tracking only happens when the server start returned a non-void id.
    if (!ObjectHelper.isVoid(serverId)) {
    	try {
	    	AdvanNetLib.getGlobal().getDiscoverer().trackAdvanNet(InetAddress.getByName("127.0.0.1"));
	    } catch (UnknownHostException e) {
	    	log.error("Unable to track machine[" + serverId + "] as an AdvanNet server at localhost.");
	    } catch (IOException e) {
	    	log.error("IO Error when tracking machine[" + serverId + "] as an AdvanNet server at localhost: " + e.getMessage());
	    	if (log.isDebugEnabled()) log.debug("", e);
	    }
    }

		// Set only at the end, so an exception thrown earlier leaves inited false and the next
		// start runs the whole init again.
		inited = true;
	}

	private static void startAdvanNet() {
	  // The scheduler is looked up by its registered name; without it, the device start is skipped
	  // and only an error is logged.
	  SchedulerService service = (SchedulerService)ServiceManager.getGlobal().getService("Scheduler");
	  if (service == null) {
	    log.error("SchedulerService is null. AdvanNet may not be started properly.");
	  } else {
      service.start();
      
      // Scheduled with a delay of 0 ms, so devices start on the scheduler rather than inside init,
      // and init may return before they are running.
      service.scheduleTask(new SchedulerServiceCallback() {
        public String getName() {
          return "Start AdvanNet";
        }

        public boolean callback() {
          String s = KernelUtil.getProperty("KEONNDEPLOY");
          // The deploy directory is taken from the KEONNDEPLOY property only when none is set yet,
          // and it is written to both ApplicationName and ApplicationNameStatic.
          if (ApplicationName.getAppDeployDir() == null && s != null) {
            File deployDir = new File(s);
            if (deployDir != null) {
              ApplicationName.setAppDeployDir(deployDir.getAbsolutePath());
              ApplicationNameStatic.setAppDeployDir(deployDir.getAbsolutePath());
            }
          }
          DeviceManager.getGlobal().start();
    
          DeviceController dc = ControllerManager.getDeviceInstance();
          if (dc == null) {
            log.warn("No device controller configured.");
          } else {
            dc.start();
          }
          return true;
        }
      }, 0L, TimeUnit.MILLISECONDS);
	  }
  }

	public Object start() {
		return start(null);
	}
	
	/**
	 * A RuntimeException is printed and rethrown; an AdvanNetLibException is printed and wrapped
	 * in a RuntimeException. finally shuts the library down after every call, even a failed one,
	 * and passes the AutoStart flag so the devices are stopped only in that case.
	 */
	public Object start(Object param) {
		try {
			init();
			return run(param);
		} catch (RuntimeException rex) {
			rex.printStackTrace();
			throw rex;
		} catch (AdvanNetLibException e) {
			/* Show most descriptive exception stack trace */
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			AdvanNetLib.getGlobal().shutdown(startAdvanNet);
		}
	}
	
	/**
	 * Receives the param that was given to start, and its return value is what start returns.
	 */
	protected abstract Object run(Object param);
}
