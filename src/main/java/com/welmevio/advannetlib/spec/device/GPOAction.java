/*
 * Device action that drives one general-purpose output line. It holds the line number, a high flag
 * and the total, ton and toff counts, fills them from a GPOOp, and round-trips all five through an
 * XML map. The fields are protected and a constructor takes a type, so GPOMultiAction can reuse
 * the timing fields under its own action type. Any op that is not a GPOOp is logged under a
 * per-class rate key and rejected with INVALID_ACTION_OP_TYPE.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.spec.op.GPOOp;
import com.welmevio.spec.op.Op;
import com.welmevio.util.LogUtil;

import java.util.Collection;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class GPOAction extends DeviceAction {

	protected int total;
	protected int ton; 
	protected int toff;
	protected int line;
	protected boolean high;

	public GPOAction() {
		super(ActionType.GPO_ACTION);
	}

	/**
	 * Lets subclasses keep these fields while reporting a different ActionType.
	 */
	protected GPOAction(ActionType type) {
		super(type);
	}
	
	public Map toXMap(){
		// The base map contributes the id key first; the five GPO keys follow.
		Map m = super.toXMap();
		XMLMarshallableUtil.setInt(m, "total", getTotal());
		XMLMarshallableUtil.setInt(m, "ton", getTon());
		XMLMarshallableUtil.setInt(m, "toff", getToff());
		XMLMarshallableUtil.setInt(m, "line", getLine());
		XMLMarshallableUtil.setBoolean(m, "high", isHigh());
		return m;
	}
	
	/**
	 * Does not call the base fromXMap, so type keeps the value set by the constructor instead of
	 * being read from the id key.
	 */
	public void fromXMap(Map m) throws InvalidFormatException{
		setLine(XMLMarshallableUtil.getInt(m, "line"));
		setHigh(XMLMarshallableUtil.getBoolean(m, "high"));
		setTotal(XMLMarshallableUtil.getInt(m, "total"));
		setTon(XMLMarshallableUtil.getInt(m, "ton"));
		setToff(XMLMarshallableUtil.getInt(m, "toff"));
	}
	
	public void addHiddenAttribute(String att) {}

	public void addHiddenAttributes(Collection<String> atts) {}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTon() {
		return ton;
	}

	public void setTon(int ton) {
		this.ton = ton;
	}

	public int getToff() {
		return toff;
	}

	public void setToff(int toff) {
		this.toff = toff;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}
	
	public boolean isHigh() {
		return high;
	}

	public void setHigh(boolean high) {
		this.high = high;
	}

	@Override
	public void setOp(Op actionOp) throws AdvanNetLibException{
		if(actionOp instanceof GPOOp){
			GPOOp gpoop = (GPOOp) actionOp;
			setTotal(gpoop.getTotal());
			setTon(gpoop.getTon());
			setToff(gpoop.getToff());
			// setOp never sets high, so high keeps its earlier value, which is false on a new
			// instance.
			setLine(gpoop.getLine());
		}else{
			LogUtil.logWithFrequency(this.getClass().getName() + "WRONG_OP", 200 , log, "Invalid action op. Expected op for action: " + getType(), 3);
			throw new AdvanNetLibException(AdvanNetConstants.ERROR.INVALID_ACTION_OP_TYPE);
		}
	}
	
	public String toString(){
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(" [line: " + line + " total: " + total + ": on[" + ton + "] off[" + toff +"]]");
		return sb.toString();
	}

}
