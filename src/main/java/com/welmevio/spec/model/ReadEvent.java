/*
 * Describes one tag read: its EPC, decoded form, located data, reporting device id and IP, and
 * first tag data. It can be pooled and serialized to XMaps or bytes.
 */
package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;
import com.welmevio.spec.epc.EPCDecoded;
import com.welmevio.util.pool.Poolable;

import net.ihg.util.xmap.XMLMarshallable;

public interface ReadEvent extends XMLMarshallable, ByteArrayMarshallable, Poolable<ReadEvent>{
	public String getEPC();
	
	public EPCDecoded getDecoded();
	
	public LocatedTagData getLocatedData();
	
	public String getDeviceId();
	
	public String getDeviceIP();
	
	public TagData getFirst();

}
