/*
 * Supplies the classes that the test configuration names for managers, services and parts. Most
 * are empty implementations, and the few working methods write to the shared LOG so tests can see
 * what was called and in which order. Parts that extend InitializableBase read settings such as
 * name, type or prefix through the configuration helper. Logged markers and a build counter let
 * tests check how often and when the managers build, start or shut down a part.
 */
package com.welmevio.managers;

import com.welmevio.framework.spec.Identifiable;
import com.welmevio.framework.spec.syndicate.SyndicateFeed;
import com.welmevio.spec.advancloud.*;
import com.welmevio.spec.advannet.*;
import com.welmevio.spec.advannet.alarm.AlarmManagement;
import com.welmevio.spec.code.WelmevioCode;
import com.welmevio.spec.device.*;
import com.welmevio.spec.device.discovery.*;
import com.welmevio.spec.event.DeviceEvent;
import com.welmevio.spec.gps.GPSInstance;
import com.welmevio.spec.model.*;
import com.welmevio.spec.product.WelmevioProductManagement;
import com.welmevio.spec.reader.*;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import net.ihg.util.InitializableBase;
import net.ihg.util.SoftwareVersion;
import net.ihg.util.cron.CronCallback;
import net.ihg.util.cron.CronHandler;

/** Small caller parts, named in managers/config.xml as a caller would name its own classes. */
public class Parts {
	/** What the parts saw, in order. */
	public static final List<String> LOG = new CopyOnWriteArrayList<>();

	/** Built through DEVICE_INITIALIZER and READER_INITIALIZER: logs its configured name. */
	public static class Initializer extends InitializableBase {
		/**
		 * Calls super.onInit before reading the configured name; the entries look like
		 * init:devices and init:readers.
		 */
		public void onInit() { super.onInit(); LOG.add("init:" + getConfigurationHelper().getString("name")); }
	}

	/**
	 * Also a DeviceDiscoveryListener, so the device manager can register it with the discoverer,
	 * as DeviceManagerTest checks. Every method does nothing or returns null or 0.
	 */
	public static class Management implements DeviceManagement, DeviceDiscoveryListener {
		public void notify(DeviceDiscoveryEvent ev) { }
		public Device createDevice(String id, String config) { return null; }
		public void addDevice(String id, Device device) { }
		public void addDevice(String id, Device device, boolean disableBootStart) { }
		public void removeDevice(Device device) { }
		public Device getDeviceForID(String id) { return null; }
		public Device getDeviceForMac(byte[] mac) { return null; }
		public Device getDeviceForIP(String ip) { return null; }
		public Iterator<String> getDevicesIDs() { return null; }
		public int getDevicesSize() { return 0; }
		public void subscribeToDevice(String deviceId, DeviceListener listener) { }
		public void unsubscribeToDevice(String deviceId, DeviceListener listener) { }
		public DeviceEvent createEvent(DeviceEvent.EventType type, Inventory inventory) { return null; }
		public Inventory createInventory(String deviceId, Collection<ReadEvent> events, Inventory.Type type, long t) { return null; }
		public Inventory updateInventory(Inventory inventory, List<ReadEvent> readEvents) { return null; }
		public void updateInventory(Inventory inventory, Collection<LocatedTagData> tags) { }
		public Inventory createEmptyInventory(String deviceId) { return null; }
		public DeviceSpec.FirmwareVersion createFirmware(String type, String version) { return null; }
		public DeviceSpec.FirmwareVersion createFirmware(FirmwareInfo firmwareInfo) { return null; }
	}

	/**
	 * Doubles as a CronCallback: each run logs monitor.cron and returns true, while the monitor
	 * methods do nothing.
	 */
	public static class Monitor implements DeviceMonitor, CronCallback {
		public boolean callback(CronHandler h) { LOG.add("monitor.cron"); return true; }
		public AliveStatus getStatusForDevice(Device device) { return null; }
		public Iterator<AliveStatus> getStatus() { return null; }
		public void reportSeen(Device device) { }
		public void reportMissing(Device device) { }
		public void update() { }
		public void pause() { }
		public void restart() { }
		public RunningStatus getRunningMode(Device device) { return null; }
		public void updateRunningMode(Device device, RunningStatus.RunStatus reason) { }
		public void notifyComError(Device device) { }
		public void trackDevice(Device device) { }
		public void untrack(String id) { }
		public void track(String id) { }
		public boolean isUntracked(String id) { return false; }
		public boolean isTracked(String id) { return false; }
		public void registerListener(DeviceMonitorListener listener) { }
		public void removeListener(DeviceMonitorListener listener) { }
	}

	/**
	 * listeners is public so tests can see who registered. start and shutdown log their calls, and
	 * the other methods do nothing.
	 */
	public static class Discoverer implements DeviceDiscoverer {
		public final List<DeviceDiscoveryListener> listeners = new ArrayList<>();
		public String getId() { return "test"; }
		public void setIgnoreDeviceList(Set<String> ignoreList) { }
		public void clearIgnoreDeviceList() { }
		public Iterator<Device> discover() { return null; }
		public Iterator<Device> discover(boolean overrideIgnore) { return null; }
		public Iterator<NetworkDevice> discoverCandidates() { return null; }
		public NetworkDevice getNetworkDevice(String address) { return null; }
		public NetworkDevice getNetworkDevice(String address, boolean resolve, DeviceSpec hint) { return null; }
		public boolean performsAutomaticDiscovery(String deviceType) { return false; }
		public boolean pingDevice(String host) { return false; }
		public void start() { LOG.add("discoverer.start"); }
		public void addListener(DeviceDiscoveryListener listener) { listeners.add(listener); }
		public void removeListener(DeviceDiscoveryListener listener) { listeners.remove(listener); }
		public void waitForFirstCycle() { }
		public void pause() { }
		public void restart() { }
		public void shutdown() { LOG.add("discoverer.shutdown"); }
	}

	/**
	 * A raw HashMap holds the entries, and the device manager hands it its device through
	 * setDevice, which DeviceManagerTest reads back.
	 */
	public static class Cache extends HashMap implements DeviceCache, DeviceCacheSetter {
		public Device device;
		public void setDevice(Device device) { this.device = device; }
		/**
		 * The time-to-live is ignored, and the entry is stored as by a plain put.
		 */
		public void put(Object k, Object v, int ttl) { put(k, v); }
	}

	/** DEVICE_CONTROLLER: its first build fails, as a controller whose hardware is not ready yet. */
	public static class Controller extends InitializableBase implements DeviceController {
		/**
		 * Counts builds for the whole class and is never reset, so only the very first build in
		 * the run throws.
		 */
		static int builds;
		/**
		 * builds++ compares the old value, 0 on the first call, and then increments it, so every
		 * later onInit succeeds.
		 */
		public void onInit() { super.onInit(); if (builds++ == 0) throw new IllegalStateException("not ready"); }
		public void start() { }
		public void stop() { }
		public boolean isStarted() { return false; }
		public void resetStatus() { }
		public List<Device> getDevices() { return null; }
		public void addDevice(Device device, boolean remove) { }
		public Collection<Inventory> readAll() { return null; }
		public Inventory read(Device device, Set<ReadOptions> options) { return null; }
		public Inventory readCached(Device device) { return null; }
		public InventoryProcessor getProcessor() { return null; }
		public void resetRunningCron(Device device, boolean running) { }
		public void clearRunningCron(Device device) { }
		public Map toXMap() { return null; }
		public void fromXMap(Map m) { }
	}

	/**
	 * Every method does nothing or returns null; ManagersTest only checks its class.
	 */
	public static class ReaderMgmt implements RFIDReaderManagement {
		public RFIDReader createReader(String ip, String model) { return null; }
		public void addReader(String ip, RFIDReader read) { }
		public void addReader(String ip, RFIDReader read, boolean init) { }
		public RFIDReader getReaderForIP(String ip) { return null; }
		public Iterator<String> getReadersIPs() { return null; }
		public void subscribeToReader(String ip, RFIDDeviceCallback callback) { }
		public void unsubscribeToReader(String ip, RFIDDeviceCallback callback) { }
		public RFIDDeviceCallback.Event createEvent(RFIDDeviceCallback.Event.EventType type, List<TagData> reads) { return null; }
		public RFIDDeviceCallback.Event createEvent(RFIDDeviceCallback.Event.EventType type, TagData read) { return null; }
		public ReadEvent createReadEvent(TagData tagData, String macAddress, String serviceType) { return null; }
		public Antenna createPort(Identifiable r, int in, int out, int sensor, int index, Location l, AntennaConf c) { return null; }
		public void addTagReadData(TagData tagData, TagDataValueId id, Object value) { }
	}

	public static class Firmware extends InitializableBase implements FirmwareManagement {
		/**
		 * The configured prefix plus the revision, fw-1.2 for 1.2 in ManagersTest.
		 */
		public String getFWImageName(String revision) { return getConfigurationHelper().getString("prefix") + revision; }
	}

	public static class Products implements WelmevioProductManagement {
		public DeviceSpec resolve(FirmwareInfo info) { return null; }
		public DeviceSpec resolve(WelmevioCode code) { return null; }
		public Set<WelmevioCode> getCodes() { return Collections.emptySet(); }
	}

	/**
	 * Only its class is checked; each method does nothing or returns false or null.
	 */
	public static class SCloud implements SCloudInstance {
		public void start() { }
		public void stop() { }
		public void restart(boolean force) { }
		public boolean isRunning() { return false; }
		public Map<String, String> getConfiguredParams() { return null; }
		public void addOrOverrideParams(Map<String, String> params) { }
		public void addOrOverrideParam(String name, String value) { }
		public String getHost() { return null; }
		public String getCode() { return null; }
		public void connect(String host, String code) { }
		public boolean isConnected() { return false; }
		public void postMessage(String endPoint, String messageType, String payload, String advcloudId) { }
		public void forceFlush() { }
		public boolean ping() { return false; }
	}

	/**
	 * Keeps the host set through AdvanCloudInstanceSetter, which getHost returns for the per-host
	 * lookup in ManagersTest.
	 */
	public static class Cloud implements AdvanCloudInstance, AdvanCloudInstanceSetter {
		private String host;
		public void setHost(String host) { this.host = host; }
		public String getHost() { return host; }
		public String getImageId(String hw, String rel, String code, String os, String fmt, String country, String ts) { return null; }
		public Path getImageBinary(String imageId, String UUID, String hardwareId, String method) { return null; }
	}

	/**
	 * connect reports failure on every call and postMessage discards its message.
	 */
	public static class Bus implements ADCLBusManagement {
		public boolean connect(String serverHost, String serverPort) { return false; }
		public void postMessage(String profile, String to, String payloadId, String from, String sec, String data) { }
	}

	/** ADVANNET_STATUS */
	public static class Status implements AdvanNetInstance {
		/**
		 * Answers with the id status and the state OK. shutdown logs status.shutdown, which
		 * AdvanNetManagerTest looks for after the manager shuts down.
		 */
		public String getID() { return "status"; }
		public List<OperationState> getOperationState() { return null; }
		public SystemState getSystemState() { return SystemState.OK; }
		public SoftwareVersion getVersion() { return null; }
		public String getSoftComponents() { return null; }
		public List<StateMessage> getMessages() { return null; }
		public List<StateMessage> getMessages(StateMessageFilter filter) { return null; }
		public void addMessage(StateMessage msg, boolean persistError, long trackerID) { }
		public List<DiagnosticMessage> getDiagnostics() { return null; }
		public void addMessage(StateMessage msg, long timeOutOfError) { }
		public void shutdown() { LOG.add("status.shutdown"); }
		public Map<String, Class> getParameters() { return null; }
		public Object getParameter(String parameter) { return null; }
		public boolean setParameter(String parameter, Object value) { return false; }
		public void registerListener(AdvanNetListener listener) { }
		public void removeListener(AdvanNetListener listener) { }
		public SyndicateFeed getSyndicate() { return null; }
		public Map toXMap() { return null; }
		public void fromXMap(Map m) { }
	}

	public static class Configurator extends InitializableBase implements AdvanNetConfigurator {
		/**
		 * Reads its type from configuration on each call, system or device in the test setup.
		 */
		public String type() { return getConfigurationHelper().getString("type"); }
		public void configureSystem(Object configuration) { }
		public void configureDevice(String deviceId, Object configuration) { }
		public boolean isMutted() { return false; }
		public void mute(boolean isMuteNeeded) { }
	}

	/** Logs each notification as "CODE:LEVEL:message"; its alarm period is 0 s. */
	public static class Alarms implements AlarmManagement {
		/**
		 * Logs on construction so tests can count how many instances were built.
		 */
		public Alarms() { LOG.add("alarms.built"); }
		public void notify(AlarmCode code, String message, AlarmLevel level) { LOG.add(code + ":" + level + ":" + message); }
		/**
		 * The strategy is ignored, and the call logs as the three-argument form does.
		 */
		public void notify(AlarmCode code, String message, AlarmLevel level, AlarmStrategy strategy) { notify(code, message, level); }
		public void registerListener(AlarmListener l) { }
		public void removeListener(AlarmListener l) { }
		public void clearListeners() { }
		public void reset() { }
		/**
		 * Zero, so a cancel timed at twice the period takes effect almost at once.
		 */
		public int getAlarmPeriod() { return 0; }
	}

	/** A GPS service: keeps the listeners that register with it. */
	public static class Gps extends InitializableBase implements GPSInstance {
		public final List<GPSListener> listeners = new ArrayList<>();
		private String name;
		/**
		 * Reads the service name from configuration after super.onInit.
		 */
		public void onInit() { super.onInit(); name = getConfigurationHelper().getString("name"); }
		public String getServiceName() { return name; }
		/**
		 * The access level is ignored; each registration is appended, so a listener registered
		 * twice appears twice.
		 */
		public void registerListener(GPSListener listener, int accessLevel) { listeners.add(listener); }
		public void removeListenr(GPSListener listener) { listeners.remove(listener); }
	}
}
