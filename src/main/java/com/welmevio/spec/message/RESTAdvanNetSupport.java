/*
 * Base for response messages that add an AdvanNet id to the list-response envelope. Constructors
 * choose the message type and protocol version, which default to response and 2.3.0. getContent
 * puts the id into the parent's content map, and fromXMap reads it back from the data submap. The
 * id also serves as the agent id.
 */
package com.welmevio.spec.message;

import com.welmevio.framework.spec.rest.msg.RESTListResponseMessage;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.AbstractXMLMarshallable;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class RESTAdvanNetSupport extends RESTListResponseMessage implements
		AdvanNetMessage {

	protected String advanNetId;

	public RESTAdvanNetSupport() {
		// Resolves to the (op, advannetId) constructor, so type is response, version is 2.3.0, and
		// op and id are null.
		this(null,null);		
	}

	public RESTAdvanNetSupport(String op) {
		super("response", op, "2.3.0");
	}

	public RESTAdvanNetSupport(String op, String advannetId) {
		super("response", op, "2.3.0");
		this.advanNetId = advannetId;
	}

	public RESTAdvanNetSupport(String type, String op, String advannetId) {
		super(type, op, "2.3.0");
		this.advanNetId = advannetId;
	}

	public RESTAdvanNetSupport(String type, String op, String version, String advannetId) {
		super(type, op, version);
		this.advanNetId = advannetId;
	}

	@Override
	protected XMLMarshallable getContent() {
		// The parent's map is reused and wrapped, so advanNetId sits beside the parent's keys.
		final Map m = super.getContent().toXMap();		
		XMLMarshallableUtil.setString(m, "advanNetId", advanNetId);
		return new AbstractXMLMarshallable() {
			public Map toXMap() {
				return m;
			}
		};
	}

	public void fromXMap(Map m) throws InvalidFormatException {		
		Map res = (Map) m.get("data");				
		advanNetId = XMLMarshallableUtil.getString(res, "advanNetId");
	}	

	public String getAdvanNetId() {
		return advanNetId;
	}

	@Override
	public String getAgentId() {
		return getAdvanNetId();
	}

	@Override
	public String getSerial() {
		return null;
	}
	
	public void setAdvanNetId(String id){
		advanNetId=id;
	}
}
