/*
 * Contract for one connection to an AdvanNet server: init, connect and shutdown handle its
 * lifecycle; other methods list, add and dispose of devices, fetch files as maps, and supply a
 * factory. Listeners for server messages are registered per device, and transport listeners
 * observe the raw traffic. Parameter handling comes from ParamHandler.
 */
package com.welmevio.advannetlib.spec;

import com.welmevio.advannetlib.spec.device.Device;
import com.welmevio.framework.spec.ParamHandler;
import com.welmevio.spec.advannet.StateMessage;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.event.AdvanNetEvent;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;

import net.ihg.util.GenericVersion;

public interface AdvanNetServerInstance extends ParamHandler {

	/**
	 * Interface fields are implicitly public static final, so every implementation shares this
	 * port value.
	 */
	static final int ADVANNET_PORT = 3161;

	void init() throws AdvanNetException;
	
	void connect() throws IOException;
	void shutdown() throws IOException;

	InetAddress getAddress();
	String getId();
	GenericVersion getVersion();
	
	Iterator<StateMessage> getMessages(AdvanNetEvent.AdvanNetEventType type);

	Iterator<Device> getDevices() throws AdvanNetException;
	
	void disposeDevice(Device device);

	Device addDevice(InetAddress address, DeviceSpec spec) throws AdvanNetException;
	
	void validate() throws AdvanNetException, IOException;
	
	Map retrieveFile(String path) throws AdvanNetException;
	Map retrieveDeviceFile(String path) throws AdvanNetException;
	
	AdvanNetFactory getFactory();
	
	/**
	 * Binds the listener to a device, while removeListener takes only the listener.
	 */
	void registerListener(AdvanNetServerListener listener, Device device);
	void removeListener(AdvanNetServerListener listener);
	
	void registerTransportListener(AdvanNetTransportListener listener);
	void removeTransportListener(AdvanNetTransportListener listener);

}
