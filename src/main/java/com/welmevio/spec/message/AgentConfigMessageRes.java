/*
 * A synchronous response that reports a result for each parameter and an overall result.
 * globalResult starts at OK and switches to WITH_ERRORS as soon as addParameter receives any
 * result other than OK, and addParameter never sets it back to OK. toXMap writes the list of
 * entries and the enum name of globalResult. fromXMap clears the entries, sets globalResult from
 * the map, then re-adds the entries, and each of those entries can again lower the result to
 * WITH_ERRORS.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.advannet.AgentConstants.AgentConfigMessageKeys;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.framework.message.CRCMessage;
import net.ihg.framework.message.SynchMessage;
import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.EnumUtil;
import net.ihg.util.xmap.AbstractXMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class AgentConfigMessageRes extends CRCMessage implements
		SynchMessage {
	public static final String TYPE = "agentConfigRes";
	
	public static class ParamaterAndResult extends AbstractXMLMarshallable{
		private String parameter;
		private AgentConfigMessageKeys result;

		public ParamaterAndResult(String param, AgentConfigMessageKeys result){
			setParameter(param);
			setResult(result);
		}
		
		public ParamaterAndResult(){}
		
		@Override
		public void fromXMap(Map m) throws InvalidFormatException {
			setParameter(XMLMarshallableUtil.getStringParameter(m, "parameter", (String)null, true));
			String s=XMLMarshallableUtil.getStringParameter(m, "result",(String) null, false);
			// The result string is converted back to an AgentConfigMessageKeys constant through
			// EnumUtil.
			setResult((AgentConfigMessageKeys) EnumUtil.getEnumForString(AgentConfigMessageKeys.class, s));
		}

		@Override
		public Map toXMap() {
			Map result =  super.toXMap();
			result.put("parameter", this.getParameter());
			// The result must be non-null here, because name() is called on it.
			result.put("result", this.getResult().name());
			return result;
		}

		public void setParameter(String parameter) {
			this.parameter = parameter;
		}

		public String getParameter() {
			return parameter;
		}

		public void setResult(AgentConfigMessageKeys result) {
			this.result = result;
		}

		public AgentConfigMessageKeys getResult() {
			return result;
		}
	}
	
	private AgentConfigMessageKeys globalResult=AgentConfigMessageKeys.OK;
	private Map<String, ParamaterAndResult> params=new HashMap<String, ParamaterAndResult>();
	
	public AgentConfigMessageRes() {
		super(TYPE);
	}

	@Override
	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		// globalResult is assigned before the entries are re-added. For example, a map that says
		// OK but holds an entry with WITH_ERRORS ends with WITH_ERRORS.
		this.globalResult=(AgentConfigMessageKeys) EnumUtil.getEnumForString(AgentConfigMessageKeys.class, XMLMarshallableUtil.getString(m, "globalResult"));
		this.params.clear();
		List<ParamaterAndResult> params = XMLMarshallableUtil.getList(m, "params");
		for (ParamaterAndResult pao : params) {
			addParameter(pao.getParameter(), pao.getResult());
		}
	}

	@Override
	public Map toXMap() {
		Map result =  super.toXMap();
		XMLMarshallableUtil.setList(result, "params", this.params.values());
		XMLMarshallableUtil.setString(result, "globalResult", this.globalResult.name());
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!super.equals(o)) return false;
		if (o instanceof AgentConfigMessageRes) {
			return true;
		}
		return false;
	}
	
	
	public void addParameter(String param, AgentConfigMessageKeys result){
		params.put(param, new ParamaterAndResult(param, result));
		// For example, adding "a" with OK leaves OK, adding "b" with WITH_ERRORS switches to
		// WITH_ERRORS, and adding "c" with OK afterward keeps WITH_ERRORS. A null result also
		// counts as not OK.
		if(!AgentConfigMessageKeys.OK.equals(result)){ globalResult = AgentConfigMessageKeys.WITH_ERRORS; }
	}

	public Set<String> getParameters(){
		return params.keySet();
	}
	
	public AgentConfigMessageKeys getResult(String param){
		// An unknown name makes params.get return null, so this throws a NullPointerException.
		return params.get(param).result;
	}
	

	protected String crcValue() {
		return "";
	}
	
}
