/*
 * Holds the five int settings of a speaker action (freq, volume, total, ton, toff) and moves them
 * between an XML-style map, an op object and a log string. toXMap adds the five values to the
 * parent's map under keys named like the fields, and fromXMap reads the same keys back. setOp
 * copies the values from a SpeakerOp and throws for any other op type.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.spec.op.Op;
import com.welmevio.spec.op.SpeakerOp;
import com.welmevio.util.LogUtil;

import java.util.Collection;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * Speaker action
 *
 */
public class SpeakerAction extends DeviceAction {

	private int freq;
	private int volume;
	private int total;
	private int ton;
	private int toff;

	public SpeakerAction() {
		super(ActionType.SPEAKER_ACTION);
	}

	@Override
	public Map toXMap() {

		// Starting from the parent's map keeps the keys written by DeviceAction alongside the five
		// added here.
		Map m = super.toXMap();

		XMLMarshallableUtil.setInt(m, "total", getTotal());
		XMLMarshallableUtil.setInt(m, "ton", getTon());
		XMLMarshallableUtil.setInt(m, "toff", getToff());

		XMLMarshallableUtil.setInt(m, "freq", getFreq());
		XMLMarshallableUtil.setInt(m, "volume", getVolume());

		return m;

	}	

	@Override
	public void fromXMap(Map m) throws InvalidFormatException {
			
		// Reads the same key names that toXMap writes, so a map produced by toXMap restores all
		// five fields.
		setFreq(XMLMarshallableUtil.getInt(m, "freq"));
		setVolume(XMLMarshallableUtil.getInt(m, "volume"));

		setTotal(XMLMarshallableUtil.getInt(m, "total"));
		setTon(XMLMarshallableUtil.getInt(m, "ton"));
		setToff(XMLMarshallableUtil.getInt(m, "toff"));

	}

	@Override
	public void addHiddenAttribute(String att) {
	}

	@Override
	public void addHiddenAttributes(Collection<String> atts) {
	}

	public int getFreq() {
		return freq;
	}

	public void setFreq(int freq) {
		this.freq = freq;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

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

	public void setOp(Op actionOp) throws AdvanNetLibException {

		// A null op fails the instanceof test as well, so it also takes the error branch.
		if (actionOp instanceof SpeakerOp) {

			SpeakerOp speakerOp = (SpeakerOp)actionOp;
			this.setTotal(speakerOp.getTotal());
			this.setTon(speakerOp.getTon());
			this.setToff(speakerOp.getToff());
			this.setFreq(speakerOp.getFreq());
			this.setVolume(speakerOp.getVolume());

		} else {

			// The log key is the class name plus WRONG_OP; the exception then reports
			// INVALID_ACTION_OP_TYPE to the caller.
			LogUtil.logWithFrequency(this.getClass().getName() + "WRONG_OP", 200, log, "Invalid action op. Expected op for action: " + getType(), 3);
			throw new AdvanNetLibException(AdvanNetConstants.ERROR.INVALID_ACTION_OP_TYPE);

		}

	}

	public String toString() {

		StringBuffer sb = new StringBuffer(super.toString());
		// For example, total 3, ton 100, toff 50, freq 2000 and volume 5 append " [total: 3:
		// on[100] off[50] freq[2000] volume[5]]" to the parent's string.
		sb.append(" [total: " + total + ": on[" + ton + "] off[" + toff + "] freq[" + freq + "] volume[" + volume + "]]");
		return sb.toString();
		
	}

}
