/*
 * Device message of type readings that carries a list of read events, written under reads on top
 * of the base device-message map. The device id lives in its own field, and toXMap does not write
 * it.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.ReadEvent;

import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class ReadingsMessage extends DeviceMessageSupport {

	public static String TYPE = "readings";

	private List<ReadEvent> reads;
	
	private String id;
	
	public ReadingsMessage() {
		super(TYPE);
	}

	public Map toXMap() {
		Map result = super.toXMap();
		XMLMarshallableUtil.setList(result, "reads", reads);
		return result;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		// Checked after the base fields load, so the type read from the map must be readings.
		assertMessageType(TYPE);
		this.reads = XMLMarshallableUtil.getList(m, "reads");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Equality rests only on the base class; reads and the device id are not compared.
		if (!super.equals(o))
			return false;
		if (o instanceof ReadingsMessage) {
			return true;
		} else {
			return false;
		}
	}

	public void setReads(List<ReadEvent> reads) {
		this.reads = reads;
	}

	public List<ReadEvent> getReads() {
		return reads;
	}

	public String getDeviceId() {		
		return id;
	}

	public void setDeviceId(String id) {
		this.id = id;
		
	}

}
