package com.welmevio.spec.reader;

import com.welmevio.framework.spec.Identifiable;
import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.AntennaConf;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataValueId;

import java.util.Iterator;
import java.util.List;

/**
 * Reader management operations. This class should implement all the tasks
 * regarding management related to interaction between readers and API. The
 * reader instantiation should be specific of the implementation. There are potential
 * readers that should be configured keeping special configuration in mind.  
 *
 */
public interface RFIDReaderManagement {
	
	/**
	 * Reader factory that instantiate and configures readers.
	 * @param ip
	 * @param model
	 * @return RFIDReader
	 */
	public RFIDReader createReader(String ip, String model);
	
	/**
	 * Adds the given reader
	 * @param ip
	 * @param read
	 */
	public void addReader(String ip, RFIDReader read);
	
	/**
	 * Adds a reader. If the init flag is true the reader must allow a callback for 
	 * asynchronous stuff like reader autonomous work.
	 * @param ip
	 * @param read
	 * @param init
	 */
	public void addReader(String ip, RFIDReader read, boolean init);
	
	/**
	 * Gets the reader related to the given IP
	 * @param ip reader IP
	 * @return reader related to the ip
	 */
	public RFIDReader getReaderForIP(String ip);
	
	/**
	 * Gets an iterator over the readers IPs
	 * @return iterator over IPs 
	 */
	public Iterator<String> getReadersIPs();
	
	/**
	 * Subscribes a callback on a reader
	 * @param ip
	 * @param callback
	 */
	public void subscribeToReader(String ip, RFIDDeviceCallback callback);
	
	/**
	 * Unsubscribes a callback on a reader
	 * @param ip
	 * @param callback
	 */
	public void unsubscribeToReader(String ip, RFIDDeviceCallback callback);
	
	/**
	 * Creates a event.
	 * @param type
	 * @param reads
	 * @return RFIDDeviceCallback.Event
	 */
	public RFIDDeviceCallback.Event createEvent(RFIDDeviceCallback.Event.EventType type, List<TagData> reads);
	
	/**
	 * Creates a event.
	 * @param type
	 * @param read
	 * @return RFIDDeviceCallback.Event
	 */
	public RFIDDeviceCallback.Event createEvent(RFIDDeviceCallback.Event.EventType type, TagData read);
	
	/**
	 * Creates ReadEvent from TagData
	 * @param tagData
	 * @return ReadEvent
	 */
	public ReadEvent createReadEvent(TagData tagData, String macAddress, String serviceType);
	
	/**
	 * Creates an Antenna instance
	 * @param reader associated reader
	 * @param portIn in port
	 * @param portOut out port
	 * @param sensor sensor
	 * @param index index
	 * @param location location
	 * @param conf antenna configuration
	 * @return antenna description
	 */
	public Antenna createPort(Identifiable reader, int portIn, int portOut, int sensor, int index, Location location, AntennaConf conf);
	
	/**
	 * Sets the data for the given id. In case the tagData is null the method
	 * should return silently without any operation.
	 * @param tagData association
	 * @param id
	 * @param value
	 */
	public void addTagReadData(TagData tagData, TagDataValueId id, Object value);


}
