/*
 * Static helpers that build TagData, ReadEvent and Inventory objects through the global
 * WelmevioObjectFactory, plus a round trip of a map through XML text.
 */
package com.welmevio.model.impl;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.WelmevioObjectFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import net.ihg.util.xmap.XMapManager;

/** Builds model objects the way the library does: through WelmevioObjectFactory. */
public class Tags {
	public static WelmevioObjectFactory f() {
		return WelmevioObjectFactory.getGlobal();
	}

	public static TagData tag(String epc, long ts, int rssi, int ant, int mux1, int mux2) {
		// The EPC is parsed from hex and the read count is fixed at 1. The two int arguments after
		// rssi are passed as 0, and the last two as null.
		return f().createTagData(HexFormat.of().parseHex(epc), ts, 1, rssi, 0, 0, ant, mux1, mux2, null, null);
	}

	public static TagData tag(String epc, long ts) {
		// Defaults are RSSI -60, antenna 1 and both mux values 0.
		return tag(epc, ts, -60, 1, 0, 0);
	}

	public static ReadEvent event(String device, TagData... tags) {
		// The second argument is derived from the device name, for example "ip-r1" for device
		// "r1".
		return f().createReadEvent(device, "ip-" + device, List.of(tags));
	}

	public static Inventory inv(String device, ReadEvent... events) {
		return f().createInventory(device, List.of(events), Inventory.Type.SYNCHRONOUS, 0);
	}

	/** The map as it comes back from its XML text. */
	public static Map viaXml(Map m) throws Exception {
		// The map is written under the root name "m" and parsed back from UTF-8 bytes.
		String xml = XMapManager.getDefaultParser().mapToString("m", m, false);
		return XMapManager.getDefaultParser().loadFromInputStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), true);
	}
}
