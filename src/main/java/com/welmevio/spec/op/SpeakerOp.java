/*
 * Describes a speaker signal by frequency, volume, on time, off time and total, set through the
 * constructor or, once onInit runs, from configuration. toXMap adds class, freq, volume, on, off
 * and total to the empty ordered map from OpSupport, and fromXMap reads the same five values back,
 * so a toXMap result restores every field.
 */
package com.welmevio.spec.op;

import java.util.Collection;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class SpeakerOp extends OpSupport implements GPIOOp, XMLMarshallable {
	static {
		ClassFactoryManager.getGlobal().getInstance("SPEAKER_OP");
	}

	/**
	 * All five fields are private, so subclasses see them only through the getters.
	 */
	private int freq;
	
	private int volume;

	private int ton;

	private int toff;

	private int total;

	public SpeakerOp() {
	}
	
	public SpeakerOp(int freq, int volume, int ton, int toff, int total) {
		this.freq = freq;
		this.volume = volume;
		this.ton = ton;
		this.toff = toff;
		this.total = total;
	}

	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		// Each key falls back on its own default: an empty configuration gives freq 1, volume 5
		// and 200 for ton, toff and total.
		freq = ch.getInt("freq", 1);
		volume = ch.getInt("volume", 5);
		ton = ch.getInt("ton", 200);
		toff = ch.getInt("toff", 200);
		total = ch.getInt("total", 200);
	}	

	public int getFreq() {
		return freq;
	}
	
	public int getVolume() {
		return volume;
	}
	
	public int getTon() {
		return ton;
	}

	public int getToff() {
		return toff;
	}

	public int getTotal() {
		return total;
	}

	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(getClass().getName()));
		XMLMarshallableUtil.setInt(m, "freq", freq);
		XMLMarshallableUtil.setInt(m, "volume", volume);
		XMLMarshallableUtil.setInt(m, "on", ton);
		XMLMarshallableUtil.setInt(m, "off", toff);
		XMLMarshallableUtil.setInt(m, "total", total);
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		freq = XMLMarshallableUtil.getInt(m, "freq");
		volume = XMLMarshallableUtil.getInt(m, "volume");
		ton = XMLMarshallableUtil.getInt(m, "on");
		toff = XMLMarshallableUtil.getInt(m, "off");
		total = XMLMarshallableUtil.getInt(m, "total");
	}

	public void addHiddenAttribute(String att) {
	}
	
	public void addHiddenAttributes(Collection<String> atts) {
	}
}
