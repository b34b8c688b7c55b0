/*
 * A synchronous request that carries named configuration parameters and a persist flag. Each value
 * is stored in a ParamaterAndObject entry whose object travels as JSON. Parameters are kept in a
 * map keyed by name, so adding the same name twice keeps the later value. toXMap writes persist
 * and the list of entries. fromXMap clears the map and re-adds the entries read from "params". The
 * CRC value is an empty string.
 */
package com.welmevio.spec.message;

import com.welmevio.util.JSONUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.framework.message.CRCMessage;
import net.ihg.framework.message.SynchMessage;
import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.AbstractXMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class AgentConfigMessageReq extends CRCMessage implements
		SynchMessage {
	public static final String TYPE = "agentConfigReq";
	
	/**
	 * Pairs a parameter name with any object; the object is converted to JSON by JSONUtil on write
	 * and converted back on read.
	 */
	public static class ParamaterAndObject extends AbstractXMLMarshallable{
		private String parameter;
		private Object object;
		public ParamaterAndObject() {
		}
		
		public ParamaterAndObject(String param, Object obj) {
			setParameter(param);
			setObject(obj);
		}

		@Override
		public void fromXMap(Map m) throws InvalidFormatException {
			setParameter(XMLMarshallableUtil.getStringParameter(m, "parameter", (String)null, true));
			String jsonObject = XMLMarshallableUtil.getStringParameter(m, "object", (String)null, false);
			setObject(JSONUtil.fromJSON(jsonObject));
		}

		@Override
		public Map toXMap() {
			Map result = super.toXMap();
			result.put("parameter", getParameter());
			result.put("object", JSONUtil.toJSON(getObject()));
			return result;
		}

		public void setParameter(String parameter) {
			this.parameter = parameter;
		}

		private String getParameter() {
			return parameter;
		}

		public void setObject(Object object) {
			this.object = object;
		}

		private Object getObject() {
			return object;
		}
		
	}
	
	/**
	 * Keyed by parameter name, so adding a duplicate name replaces the earlier entry.
	 */
	private Map<String, ParamaterAndObject> params=new HashMap<String, ParamaterAndObject>();
	private boolean persist;
	
	/**
	 * Creates a request that already holds one parameter.
	 */
	public AgentConfigMessageReq(String parameter, Object object) {
		super(TYPE);
		addParameter(parameter, object);
	}

    public AgentConfigMessageReq() {
        super(TYPE);
    }

	@Override
	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		setPersist(XMLMarshallableUtil.getBoolean(m, "persist", false));
		// Clearing first means parameters held before reading do not survive into the result.
		this.params.clear();
		// The list elements are used as ParamaterAndObject, so each entry in "params" must
		// deserialize to that class.
		List<ParamaterAndObject> params = XMLMarshallableUtil.getList(m, "params");
		for (ParamaterAndObject pao : params) {
			addParameter(pao.getParameter(), pao.getObject());
		}
	}

	@Override
	public Map toXMap() {
		Map result =  super.toXMap();
		XMLMarshallableUtil.setBoolean(result, "persist", this.persist);
		// The entries follow HashMap value order, not the order in which they were added.
		XMLMarshallableUtil.setList(result, "params", this.params.values());
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Equality adds only a type check to the parent's equals, and the parameters and persist
		// flag are not compared.
		if (!super.equals(o)) return false;
		if (o instanceof AgentConfigMessageReq) {
			return true;
		}
		return false;
	}
	
	
	public void addParameter(String param, Object obj){
		params.put(param, new ParamaterAndObject(param, obj));
	}

	public Set<String> getParameters(){
		// This returns the map's live key set, so removing a name from it also removes that
		// parameter.
		return params.keySet();
	}
	
	public Object getObject(String param){
		// An unknown name makes params.get return null, so this throws a NullPointerException.
		return params.get(param).object;
	}
	

	protected String crcValue() {
		return "";
	}

	public void setPersist(boolean persist) {
		this.persist = persist;
	}

	public boolean isPersist() {
		return persist;
	}
	
}
