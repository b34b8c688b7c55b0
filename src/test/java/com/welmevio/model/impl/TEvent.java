/*
 * Test implementation of ReadEvent and ReadEventSetter holding an EPC, device id, IP, the first
 * TagData and optional decoded and located data. makeImmutable sets a flag after which setEPC,
 * setDeviceId, setDeviceIp, setTagData and addTagData throw IllegalStateException, while
 * setDecoded and setLocatedData still work. Further tag data is not kept in a list but merged into
 * the first tag through TagDataSetter.addTagData. The XMap form carries only device id, IP and the
 * tag, so after fromXMap the EPC comes from the tag.
 */
package com.welmevio.model.impl;

import com.welmevio.spec.epc.EPCDecoded;
import com.welmevio.spec.model.LocatedTagData;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.ReadEventSetter;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataSetter;

import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.util.xmap.XMLMarshallableUtil;

/** A caller's ReadEvent: the reads of one EPC by one device, frozen by makeImmutable. */
public class TEvent implements ReadEvent, ReadEventSetter {
	public String epc, deviceId, ip;
	public TagData first;
	public EPCDecoded decoded;
	public LocatedTagData located;
	public boolean immutable;

	/**
	 * Guard that each frozen setter calls before it writes.
	 */
	private void check() {
		if (immutable)
			throw new IllegalStateException("IMMUTABLE");
	}

	public void setEPC(String epc) {
		check();
		this.epc = epc;
	}

	public void setEPCBytes(byte[] bytes) {
		// Bytes become upper-case hex, so 30 34 aa gives 3034AA, and they go through setEPC, so
		// the freeze still applies.
		setEPC(HexFormat.of().withUpperCase().formatHex(bytes));
	}

	public void setDeviceId(String deviceId) {
		check();
		this.deviceId = deviceId;
	}

	public void setDeviceIp(String deviceIp) {
		check();
		this.ip = deviceIp;
	}

	public void setTagData(TagData tagdata) {
		check();
		first = tagdata;
	}

	public void setDecoded(EPCDecoded decoded) {
		this.decoded = decoded;
	}

	public void addTagData(TagData tagdata) {
		check();
		// The first tag becomes the holder, and later ones are merged into it, so the first object
		// passed in is itself modified.
		if (first == null)
			first = tagdata;
		else
			((TagDataSetter) first).addTagData(tagdata);
	}

	public void addTagData(Collection<TagData> tagdata) {
		// Each element passes the check separately; a frozen event throws on the first one.
		for (TagData t : tagdata)
			addTagData(t);
	}

	public void setLocatedData(LocatedTagData lad) {
		located = lad;
	}

	public void makeImmutable() {
		immutable = true;
	}

	public String getEPC() {
		// An explicit EPC wins; otherwise the first tag's EPC is used, or null when there is no
		// tag.
		return epc != null ? epc : first == null ? null : first.getEPC();
	}

	public EPCDecoded getDecoded() {
		return decoded;
	}

	public LocatedTagData getLocatedData() {
		return located;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceIP() {
		return ip;
	}

	public TagData getFirst() {
		return first;
	}

	public Map toXMap() {
		Map m = new LinkedHashMap();
		XMLMarshallableUtil.setString(m, "deviceId", deviceId);
		XMLMarshallableUtil.setString(m, "ip", ip);
		XMLMarshallableUtil.setObject(m, "tag", first);
		return m;
	}

	public void fromXMap(Map m) {
		deviceId = XMLMarshallableUtil.getString(m, "deviceId");
		ip = XMLMarshallableUtil.getString(m, "ip");
		first = (TagData) XMLMarshallableUtil.getObject(m, "tag");
	}

	public void activate() {
	}

	/**
	 * The pool hands out this object itself.
	 */
	public ReadEvent getPoolObject() {
		return this;
	}
}
