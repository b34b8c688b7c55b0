/*
 * Buzzer device action holding three integers, total, ton and toff. It copies them from a
 * BuzzerOp, writes them to and reads them from an XML map under those same keys, and prints them
 * in toString. Any other op type is logged under a per-class rate key and rejected with
 * INVALID_ACTION_OP_TYPE.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.spec.op.BuzzerOp;
import com.welmevio.spec.op.Op;
import com.welmevio.util.LogUtil;

import java.util.Collection;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class BuzzerAction extends DeviceAction {

	private int total;
	private int ton; 
	private int toff;
	
	public BuzzerAction() {
		super(ActionType.BUZZER_ACTION);
	}
	
	public Map toXMap(){
		// Starts from the base map so the type id key sits alongside the three counts.
		Map m = super.toXMap();
		XMLMarshallableUtil.setInt(m, "total", getTotal());
		XMLMarshallableUtil.setInt(m, "ton", getTon());
		XMLMarshallableUtil.setInt(m, "toff", getToff());
		return m;
	}
	
	/**
	 * Does not call the base fromXMap, so type keeps the BUZZER_ACTION value set by the
	 * constructor rather than being read from the id key.
	 */
	public void fromXMap(Map m) throws InvalidFormatException{
		setTotal(XMLMarshallableUtil.getInt(m, "total"));
		setTon(XMLMarshallableUtil.getInt(m, "ton"));
		setToff(XMLMarshallableUtil.getInt(m, "toff"));
	}
	
	/**
	 * Hidden-attribute calls are accepted and ignored.
	 */
	public void addHiddenAttribute(String att) {}

	public void addHiddenAttributes(Collection<String> atts) {}

	public int getToff() {
		return toff;
	}

	public void setToff(int toff) {
		this.toff = toff;
	}

	public int getTon() {
		return ton;
	}

	public void setTon(int ton) {
		this.ton = ton;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	public String toString(){
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(" [total: " + total + ": on[" + ton + "] off[" + toff +"]]");
		return sb.toString();
	}
	
	@Override
	public void setOp(Op actionOp) throws AdvanNetLibException{
		if(actionOp instanceof BuzzerOp){
			BuzzerOp buzzerOp = (BuzzerOp) actionOp;
			setTotal(buzzerOp.getTotal());
			setTon(buzzerOp.getTon());
			setToff(buzzerOp.getToff());
		}else{
			// The rate key is the class name plus WRONG_OP, so every bad op given to this class
			// shares one key; 200 and 3 are passed to LogUtil unchanged.
			LogUtil.logWithFrequency(this.getClass().getName() + "WRONG_OP", 200 , log, "Invalid action op. Expected op for action: " + getType(), 3);

			throw new AdvanNetLibException(AdvanNetConstants.ERROR.INVALID_ACTION_OP_TYPE);
		}
	}

}
