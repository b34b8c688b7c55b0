/*
 * Abstract base for actions a device can perform, tagged by ActionType and marshallable to and
 * from an XML map whose only base key is id, which holds the type. Subclasses fill their own
 * fields from an Op in setOp and extend the map with their own keys.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.spec.op.Op;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.log.ClassLog;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class DeviceAction implements XMLMarshallable{

	/**
	 * Shared logger under the ACTION tag; the subclasses in this package use it when they reject
	 * an op of the wrong class.
	 */
	protected final static ClassLog log = ClassLog.getClassLog("[ACTION]");

	public enum ActionType {
		GPO_ACTION, MULTI_GPO_ACTION, BUZZER_ACTION, SPEAKER_ACTION, GENERIC_ACTION
	};

	protected ActionType type;

	public DeviceAction(ActionType type) {
		this.type = type;
	}

	public abstract void setOp(Op actionOp) throws AdvanNetLibException;
	
	public ActionType getType() {
		return type;
	}
	
	
	public Map toXMap() {
		// LinkedHashMap keeps insertion order, so id comes first and subclass keys follow in the
		// order the subclasses add them.
		Map m = new LinkedHashMap();
		XMLMarshallableUtil.setEnum(m, "id", type);
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		type = (ActionType) XMLMarshallableUtil.getEnum(m, "id", ActionType.class);
		// When getEnum yields null, type falls back to GENERIC_ACTION, so getType and toString
		// never get null from this path.
		if(type == null){
			type = ActionType.GENERIC_ACTION;
		}
	}
	
	public String toString(){
		return "DeviceAction[" + type+"]";
	}

	public void addHiddenAttribute(String att) {}

	public void addHiddenAttributes(Collection<String> atts) {}
}
