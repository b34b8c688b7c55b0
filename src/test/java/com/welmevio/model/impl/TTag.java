package com.welmevio.model.impl;

import com.welmevio.spec.model.EPCgen2Memory;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataSetter;
import com.welmevio.spec.model.TagDataValueId;
import com.welmevio.spec.protocol.EpcGen2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welmevio.spec.model.TagDataValueId.*;

/** A caller's TagData: the EPC and one map of values per read layer. */
public class TTag implements TagData, TagDataSetter {
	public byte[] epc = new byte[0];
	public final List<Map<TagDataValueId, Object>> layers = new ArrayList<>();
	public EPCgen2Memory memory;
	public boolean activated, immutable;

	/** A tag with one layer holding the given (id, value) pairs. */
	public static TTag of(String epc, Object... idValuePairs) {
		TTag t = new TTag();
		// A null byte array makes setTagEPC parse the hex text, so an odd-length or non-hex string
		// throws IllegalArgumentException from HexFormat.
		t.setTagEPC(null, epc);
		// Layer 0 has to exist before setDataInLayer(0, ...) writes into it. The loop stops at i +
		// 1 < length, so a trailing unpaired argument is ignored: with 3 varargs only the first
		// pair is stored.
		t.layers.add(new EnumMap<>(TagDataValueId.class));
		for (int i = 0; i + 1 < idValuePairs.length; i += 2)
			t.setDataInLayer(0, (TagDataValueId) idValuePairs[i], idValuePairs[i + 1]);
		return t;
	}

	public void setTagEPC(byte[] e, String s) {
		// A non-null array wins and is cloned, so later changes to the caller's array don't reach
		// the tag; the string is used only when the array is null.
		epc = e != null ? e.clone() : HexFormat.of().parseHex(s);
	}

	/**
	 * Stores the eight positional values under their ids, with f1 as RSSI and f2 as RF_PHASE. The
	 * ext entries are put last, so an ext entry for one of these ids overrides the positional
	 * value.
	 */
	public void addNewLayer(long ts, int rc, int f1, int f2, int ant, int m1, int m2, int freq, Map<TagDataValueId, Object> ext) {
		Map<TagDataValueId, Object> l = new EnumMap<>(TagDataValueId.class);
		l.put(TIME_STAMP, ts);
		l.put(READ_COUNT, rc);
		l.put(RSSI, f1);
		l.put(RF_PHASE, f2);
		l.put(ANTENNA_PORT, ant);
		l.put(MUX1, m1);
		l.put(MUX2, m2);
		l.put(FREQ, freq);
		if (ext != null)
			l.putAll(ext);
		layers.add(l);
	}

	public void setDataInLayer(int layer, TagDataValueId id, Object val) {
		// A layer index at or past layers.size() throws IndexOutOfBoundsException from
		// ArrayList.get.
		layers.get(layer).put(id, val);
	}

	public void setDataInLayer(int layer, TagDataValueId[] ids, Object[] vals) {
		// Pairs ids and vals by index; a vals array shorter than ids throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < ids.length; i++)
			setDataInLayer(layer, ids[i], vals[i]);
	}

	public void setMemory(EPCgen2Memory m) {
		memory = m;
	}

	public void addTagData(TagData t) {
		// Rebuilds each source layer by asking for every TagDataValueId value in that layer and
		// skipping nulls, so ids absent in the source stay absent here. The new layers are
		// appended after any existing ones.
		for (int i = 0; i < t.getLength(); i++) {
			Map<TagDataValueId, Object> l = new EnumMap<>(TagDataValueId.class);
			for (TagDataValueId id : TagDataValueId.values())
				if (t.getDataForId(id, i) != null)
					l.put(id, t.getDataForId(id, i));
			layers.add(l);
		}
	}

	public void makeImmutable() {
		immutable = true;
	}

	public byte[] getEPCBytes() {
		return epc;
	}

	public String getEPC() {
		// Upper-case hex of the bytes, for example {0x30, 0xab} gives "30AB".
		return HexFormat.of().withUpperCase().formatHex(epc);
	}

	public LayerData getLayerForTs(long ts) {
		return null;
	}

	public int getLength() {
		return layers.size();
	}

	/**
	 * The first layer holding the id wins: if layer 0 has no RSSI and layer 1 has -60, the result
	 * is -60.
	 */
	public Object getDataForId(TagDataValueId id) {
		for (Map<TagDataValueId, Object> l : layers)
			if (l.get(id) != null)
				return l.get(id);
		return null;
	}

	public int getIntDataForId(TagDataValueId id) {
		Object o = getDataForId(id);
		// Only Number values convert, so a String "5" stored under the id yields 0, not 5.
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public long getLongDataForId(TagDataValueId id) {
		Object o = getDataForId(id);
		return o instanceof Number ? ((Number) o).longValue() : 0;
	}

	public Object getDataForId(TagDataValueId id, int layer) {
		// A layer index past the end gives null instead of throwing, but a negative index still
		// throws from ArrayList.get.
		return layer < layers.size() ? layers.get(layer).get(id) : null;
	}

	public int getIntDataForId(TagDataValueId id, int layer) {
		Object o = getDataForId(id, layer);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public long getLongDataForId(TagDataValueId id, int layer) {
		Object o = getDataForId(id, layer);
		return o instanceof Number ? ((Number) o).longValue() : 0;
	}

	public boolean containsDataForId(TagDataValueId id, int layer) {
		return getDataForId(id, layer) != null;
	}

	public boolean containsAnyDataForId(TagDataValueId id) {
		return getDataForId(id) != null;
	}

	public boolean containsDataForId(TagDataValueId id) {
		return getDataForId(id) != null;
	}

	public Object[] getAllDataForId(TagDataValueId id) {
		// One slot per layer, in layer order, with null where that layer lacks the id.
		Object[] r = new Object[layers.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = layers.get(i).get(id);
		return r;
	}

	/**
	 * The bank is ignored; every bank gets the same memory object.
	 */
	public EPCgen2Memory getMemory(EpcGen2.BANK bank) {
		return memory;
	}

	public TagData getCopy() {
		TTag t = new TTag();
		// The EPC is cloned and the layers are rebuilt as new maps, but the stored values
		// themselves are shared. Memory and the two flags are not carried over.
		t.epc = epc.clone();
		t.addTagData(this);
		return t;
	}

	public TagData getCopy(boolean keepPoolAllocation) {
		return getCopy();
	}

	public Map toXMap() {
		// Only the EPC goes into the map, so fromXMap of this map yields a tag with no layers.
		Map m = new LinkedHashMap();
		m.put("epc", getEPC());
		return m;
	}

	public void fromXMap(Map m) {
		setTagEPC(null, (String) m.get("epc"));
	}

	public void activate() {
		activated = true;
	}

	public TagData getPoolObject() {
		return this;
	}
}
