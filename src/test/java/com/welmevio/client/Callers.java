/*
 * Test doubles that stand in for a caller's discoverers, server management, persistence,
 * controller, application and device spec. Recorder subclasses append a short text to a shared
 * list on selected calls, so tests can assert which calls the library made and in what order.
 * Every other method returns a fixed value, an empty iterator or null, and does nothing. Public
 * mutable fields such as devices and atAddress let a test set what discovery answers before the
 * library asks.
 */
package com.welmevio.client;

import com.welmevio.advannetlib.spec.AdvanNetServerInstance;
import com.welmevio.advannetlib.spec.device.AdvanNetServerManagement;
import com.welmevio.advannetlib.spec.device.Device;
import com.welmevio.advannetlib.spec.device.DeviceDiscoverer;
import com.welmevio.advannetlib.spec.device.DeviceDiscovererListener;
import com.welmevio.advannetlib.spec.device.DevicePersistence;
import com.welmevio.spec.code.WelmevioCode;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.device.discovery.DeviceDiscoveryListener;
import com.welmevio.spec.device.discovery.NetworkDevice;

import net.ihg.util.Application;
import net.ihg.util.GenericVersion;
import net.ihg.util.SoftwareVersion;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What a caller of the client library hands in: small implementations named in client/config.xml. */
public class Callers {

	/** Records what the library asked of it. */
	public static class Recorder {
		/**
		 * The list is synchronized so entries added from any thread are kept. It is public so
		 * tests can read or clear it directly.
		 */
		public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

		protected void rec(String s) {
			calls.add(s);
		}
	}

	/**
	 * discover iterates over the live devices list, so devices added before a call are seen. Only
	 * track, at, start, stop and shutdown calls are recorded.
	 */
	public static class Discoverer extends Recorder implements DeviceDiscoverer {
		public List<Device> devices = new ArrayList<Device>();
		public Device atAddress;
		public String getId() { return "test"; }
		public Iterator<Device> discover() { return devices.iterator(); }
		/**
		 * Records "track <ip>" and always returns null. addy must be non-null, because
		 * getHostAddress is called on it.
		 */
		public AdvanNetServerInstance trackAdvanNet(InetAddress addy) { rec("track " + addy.getHostAddress()); return null; }
		public void disposeAdvanNet(InetAddress remoteMachine) { }
		public Iterator<Device> discoverFromAdvanNet(InetAddress anServerIp) { return null; }
		/**
		 * Delegates with a null spec, so both overloads record the same "at <ip>" entry.
		 */
		public Device discoverAtAddress(InetAddress addy) { return discoverAtAddress(addy, null); }
		/**
		 * Returns atAddress whatever address or spec is passed, after recording "at <ip>".
		 */
		public Device discoverAtAddress(InetAddress addy, DeviceSpec type) { rec("at " + addy.getHostAddress()); return atAddress; }
		public boolean isDiscoveryRoundOngoing() { return false; }
		public void registerListener(DeviceDiscovererListener l) { }
		public void removeListener(DeviceDiscovererListener l) { }
		public void start() { rec("start"); }
		public void stop() { rec("stop"); }
		public void clear() { }
		public void shutdown() { rec("shutdown"); }
	}

	/**
	 * Always reports the single id "local". start returns that id whatever params hold, and stop
	 * is not recorded.
	 */
	public static class ServerManagement extends Recorder implements AdvanNetServerManagement {
		public Set<String> getIds() { return Collections.singleton("local"); }
		public String start(Map<String, ?> params) { rec("start"); return "local"; }
		public void stop(String id) { }
		public void shutdown() { rec("shutdown"); }
	}

	/**
	 * Every method does nothing, and both export methods return null.
	 */
	public static class Persistence implements DevicePersistence {
		public void loadConf(Device device, String confSetName) { }
		public void persistConf(Device device, String confSetName) { }
		public void resetConf(Device device, String confSetName) { }
		public InputStream exportConf(Device device, String confSetName) { return null; }
		public void importConf(Device device, InputStream is, String confSetName) { }
		public void persistSystemConf(AdvanNetServerInstance instance, String confSetName) { }
		public void loadSystemConf(AdvanNetServerInstance instance, String confSetName) { }
		public void resetSystemConf(AdvanNetServerInstance instance, String confSetName) { }
		public InputStream exportSystemConf(AdvanNetServerInstance instance, String confSetName) { return null; }
		public void importSystemConf(AdvanNetServerInstance instance, InputStream is, String confSetName) { }
	}

	/** The local device controller (DEVICE_CONTROLLER), which cannot be loaded: records the thread of each try. */
	public static class Controller {
		/**
		 * Static, so tries from every construction attempt accumulate across instances and tests.
		 */
		public static final List<String> tries = Collections.synchronizedList(new ArrayList<String>());

		public Controller() {
			// The thread name is added before the throw, so each attempt leaves an entry even
			// though no instance is ever created.
			tries.add(Thread.currentThread().getName());
			throw new IllegalStateException("not ready");
		}
	}

	/** The local agent's discoverer (DEVICE_MANAGER/discoverer). */
	public static class LocalDiscoverer extends Recorder implements com.welmevio.spec.device.discovery.DeviceDiscoverer {
		public String getId() { return "local"; }
		public void setIgnoreDeviceList(Set<String> ignoreList) { }
		public void clearIgnoreDeviceList() { }
		public Iterator<com.welmevio.spec.device.Device> discover() { return Collections.emptyIterator(); }
		/**
		 * overrideIgnore is ignored, so the result is always the same empty iterator as
		 * discover().
		 */
		public Iterator<com.welmevio.spec.device.Device> discover(boolean overrideIgnore) { return discover(); }
		public Iterator<NetworkDevice> discoverCandidates() { return Collections.emptyIterator(); }
		public NetworkDevice getNetworkDevice(String address) { return null; }
		public NetworkDevice getNetworkDevice(String address, boolean resolve, DeviceSpec hint) { return null; }
		public boolean performsAutomaticDiscovery(String deviceType) { return false; }
		public boolean pingDevice(String host) { return false; }
		/**
		 * Sleeps 400 ms before recording "start", so the entry appears only after that delay. An
		 * interrupt ends the sleep early and restores the thread's interrupt flag, and "start" is
		 * still recorded.
		 */
		public void start() {
			try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			rec("start");
		}
		public void addListener(DeviceDiscoveryListener listener) { }
		public void removeListener(DeviceDiscoveryListener listener) { }
		public void waitForFirstCycle() { }
		public void pause() { }
		public void restart() { }
		public void shutdown() { rec("shutdown"); }
	}

	/** The caller's running application. */
	public static class App extends Application {
		/**
		 * A fixed version "5.1.0" with an empty second argument.
		 */
		public GenericVersion getVersion() { return new SoftwareVersion("5.1.0", ""); }
	}

	/** A device spec rebuilt from an XMap ("code"). */
	public static class Spec implements DeviceSpec {
		/**
		 * Package-private and null until fromXMap sets it.
		 */
		String code;
		/**
		 * Reads "code" with a cast, so a non-String value throws ClassCastException.
		 */
		public void fromXMap(Map m) { code = (String) m.get("code"); }
		public Map toXMap() { Map m = new HashMap(); m.put("code", code); return m; }
		/**
		 * Compares by compact code. A null code on either side throws NullPointerException.
		 */
		public int compareTo(DeviceSpec o) { return code.compareTo(o.getCompactCode()); }
		public WelmevioCode getCode() { return null; }
		public String getFamily() { return null; }
		public String getFamilyCode() { return null; }
		public String getSeries() { return null; }
		public String getTechSeries() { return null; }
		public DeviceVersion getVersion() { return null; }
		public FirmwareVersion getFirmware() { return null; }
		/**
		 * Both compact-code getters return code unchanged, so a spec read with "ADRD-M4-150"
		 * reports exactly that text.
		 */
		public String getCompactCode() { return code; }
		public String getCompactCodeWithoutRevision() { return code; }
		public String getRelease() { return null; }
	}
}
