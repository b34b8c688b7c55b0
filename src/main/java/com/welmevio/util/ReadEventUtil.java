package com.welmevio.util;

import com.welmevio.spec.model.Antenna;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.LocatedTagData;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataException;
import com.welmevio.spec.model.TagDataSetter;
import com.welmevio.spec.model.TagDataValueId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.ihg.util.EnumUtil;
import net.ihg.util.ListUtil;
import net.ihg.util.ObjectHelper;
import net.ihg.util.ObjectUtil;
import net.ihg.util.TransformCollection;
import net.ihg.util.log.ClassLog;
import net.ihg.util.log.ClassLogFactory;

/**
 * Static helpers that read values out of ReadEvent and TagData, group events, and render them as
 * JSON text.
 */
public class ReadEventUtil {

	protected static final ClassLog log = ClassLogFactory
			.getLog("ReadEventUtil");

	public static TagDataValueId getTagReadDataIdFromString(String id) {
		return (TagDataValueId) EnumUtil.getEnumForString(TagDataValueId.class,
				id);
	}

	/**
	 * A missing READ_COUNT value counts as one read.
	 */
	public static int getReadCount(TagData data) {
		Integer i = (Integer) data.getDataForId(TagDataValueId.READ_COUNT);
		if (i != null) {
			return i;
		} else {
			return 1;
		}
	}

	/**
	 * TIME_STAMP must be set, because a null value fails when it is unboxed.
	 */
	public static Date getTimestamp(TagData tagData) {
		return new Date(
				((Long) tagData.getDataForId(TagDataValueId.TIME_STAMP))
						.longValue());
	}

	/**
	 * Returns NaN when RSSI is absent or cannot be turned into a double. Any exception is printed
	 * and not rethrown.
	 */
	public static double getRSSI(TagData tagData) {
		Double d = null;

		try {
			d = ObjectHelper.figureOutDouble(
					tagData.getDataForId(TagDataValueId.RSSI), null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (d != null) {
			return d.doubleValue();
		}

		return Double.NaN;
	}

	/**
	 * Returns a copy of tags with every EPC seen in l removed.
	 */
	public static List<String> missingEpcs(List<ReadEvent> l, List<String> tags) {
		List<String> missingEpcs = ListUtil.copy(tags);
		int missing = tags.size();

		for (ReadEvent re : l) {
			// antenna has epc
			if (missingEpcs.remove(re.getEPC())) {
				// Counts the EPCs found down from tags.size(). When the count reaches zero, an
				// empty list comes back without scanning further.
				if (--missing == 0) {
					return Collections.EMPTY_LIST;
				}
			}
		}
		return missingEpcs;
	}

	/**
	 * True as soon as any layer of an event for one of the given EPCs matches the antenna,
	 * including both mux ports.
	 */
	public static boolean hasOneReading(Antenna ac, List<ReadEvent> l,
			List<String> tags) {
		for (ReadEvent re : l) {
			if (tags.contains(re.getEPC())) {
				TagData td = re.getFirst();
				for (int i = 0; i < td.getLength(); i++) {
					if (isEquivalent(re, i, ac, false)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * The controller id may match either the reader IP or the device id.
	 */
	public static boolean isEquivalent(ReadEvent re, int layer, Antenna ac,
			boolean ignoreMuxs) {
		boolean b;

		// A null antenna or event is never equivalent.
		if (ac == null || re == null) {
			return false;
		}

		try {
			String deviceId = re.getDeviceId();
			String readerIP = re.getDeviceIP();

			// With ignoreMuxs set, only an antenna with both mux ports at 0 can match, and only
			// the reader port is compared.
			if (ignoreMuxs) {
				b = (ac.getControllerId().equals(readerIP) || ac
						.getControllerId().equals(deviceId))
						&& ac.getMuxPort() == 0
						&& ac.getMuxPort2() == 0
						&& ac.getReaderPort() == ((Integer) re
								.getFirst()
								.getDataForId(TagDataValueId.ANTENNA_PORT,
										layer)).intValue();
			} else {
				b = (ac.getControllerId().equals(readerIP) || ac
						.getControllerId().equals(deviceId))
						&& ac.getMuxPort() == ((Integer) re.getFirst()
								.getDataForId(TagDataValueId.MUX1, layer))
								.intValue()
						&& ac.getMuxPort2() == ((Integer) re
								.getFirst()
								.getDataForId(TagDataValueId.MUX2, layer))
								.intValue()
						&& ac.getReaderPort() == ((Integer) re
								.getFirst()
								.getDataForId(TagDataValueId.ANTENNA_PORT,
										layer)).intValue();
			}
		} catch (Exception e) {
			System.out.println("ReadEvent: " + ObjectUtil.printObject(re));
			System.out.println("antenna: " + ObjectUtil.printObject(ac));
			e.printStackTrace();
			return false;
		}

		return b;
	}

	public static Collection<String> toEPCs(Collection<ReadEvent> values) {
		// Each element is cast to ReadEvent and mapped to its EPC.
		return new TransformCollection<String>(values) {
			@Override
			public String transform(Object object) {
				return ((ReadEvent) object).getEPC();
			}
		};
	}

	/**
	 * Break down read events into collection of read events per device.
	 * 
	 * @param events
	 *            the read events to be broken down.
	 * 
	 * @return a map of read events by device id.
	 */
	public static Map<String, Collection<ReadEvent>> breakDownByDevice(
			Collection<ReadEvent> events) {
		Map<String, Collection<ReadEvent>> ret = new HashMap<String, Collection<ReadEvent>>();
		// Events with a null device id are dropped. Each device's list keeps the iteration order
		// of events.
		for (ReadEvent re : events) {
			String id = re.getDeviceId();
			if (id != null) {
				Collection<ReadEvent> col = ret.get(id);
				if (col == null) {
					col = new ArrayList<ReadEvent>();
					ret.put(id, col);
				}
				col.add(re);
			}
		}
		return ret;
	}

	/**
	 * Break down read events into collection of read events for unique EPC.
	 * 
	 * @param events
	 *            the read events to be broken down.
	 * 
	 * @return a map of read events by EPC.
	 */
	public static Map<String, Collection<ReadEvent>> breakDownByEPC(
			Collection<ReadEvent> events) {
		// A null input gives an immutable empty map, so callers must not add to it.
		if (events == null) {
			return Collections.EMPTY_MAP;
		}
		Map<String, Collection<ReadEvent>> ret = new HashMap<String, Collection<ReadEvent>>();
		for (ReadEvent re : events) {
			// Events with a null EPC are dropped.
			String id = re.getEPC();
			if (id != null) {
				Collection<ReadEvent> col = ret.get(id);
				if (col == null) {
					col = new ArrayList<ReadEvent>();
					ret.put(id, col);
				}
				col.add(re);
			}
		}
		return ret;
	}

	/**
	 * Return all device ids included on the read events.
	 * 
	 * @param events
	 *            read events.
	 * 
	 * @return set of device ids.
	 */
	public static Collection<String> getDeviceIds(Collection<ReadEvent> events) {
		Collection<String> c = new HashSet<String>();
		for (ReadEvent re : events) {
			String id = re.getDeviceId();
			if (id != null) {
				c.add(id);
			}
		}
		return c;
	}

	/**
	 * Return the JSON representation for a collection of read events. That is,
	 * list of map, representing each read event.
	 * 
	 * @param col
	 *            the collection of read events to be converted.
	 * @param useLatestInTime
	 *            if set to <code>false</code> then the latest reading is
	 *            replaced with the reading that matches the (port, mux1, mux2).
	 * 
	 * @return JSON representation.
	 */
	public static String toWebJSON(Collection<ReadEvent> col,
			boolean useLatestInTime) {
		StringBuffer sb = new StringBuffer("[");
		for (ReadEvent re : col) {
			sb.append(toWebJSON(re, useLatestInTime));
			sb.append(',');
		}
		// An empty collection leaves only "[", so this yields "[]". Otherwise the trailing comma
		// is removed.
		if (sb.length() > 2) { // remove last comma
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Return the JSON representation for a collection of read events. That is,
	 * list of map, representing each read event. This method transform the data
	 * first from inventories to read events before it converts the data into
	 * JSON format.
	 * 
	 * @param invs
	 *            the collection of inventories to be converted.
	 * @param useLatestInTime
	 *            if set to <code>false</code> then the latest reading is
	 *            replaced with the reading that matches the (port, mux1, mux2).
	 * 
	 * @return JSON representation.
	 */
	public static String toWebJSON2(Collection<Inventory> invs,
			boolean useLatestInTime) {
		StringBuffer sb = new StringBuffer("[");
		// Keyed by EPC, so output is sorted by EPC, and an EPC present in several inventories
		// keeps only the last one seen.
		TreeMap<String, Object> ordered = new TreeMap<String, Object>();
		for (Inventory inv : invs) {
			for (ReadEvent re : inv.getItems().values()) {
				ordered.put(re.getEPC(), toWebJSON(re, useLatestInTime));
			}
		}

		for (Object key : ordered.keySet()) {
			sb.append(ordered.get(key));
			sb.append(',');
		}

		if (sb.length() > 2) { // remove last comma
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Layer 0 is used unless a located antenna is present and useLatestInTime is false. In that
	 * case it is the first layer whose port, mux1 and mux2 all equal the antenna's. If no layer
	 * matches, layer 0 is kept.
	 */
	private static Object toWebJSON(ReadEvent re, boolean useLatestInTime) {
		int layer = 0;
		LocatedTagData loc = re.getLocatedData();
		if (!useLatestInTime && loc != null) {
			int port = loc.getAntenna().getReaderPort();
			int mux1 = loc.getAntenna().getMuxPort();
			int mux2 = loc.getAntenna().getMuxPort2();
			for (int i = 0; i < re.getFirst().getLength(); i++) {
				if (port == ((Integer) re.getFirst().getDataForId(
						TagDataValueId.ANTENNA_PORT, i)).intValue()
						&& mux1 == ((Integer) re.getFirst().getDataForId(
								TagDataValueId.MUX1, i)).intValue()
						&& mux2 == ((Integer) re.getFirst().getDataForId(
								TagDataValueId.MUX2, i)).intValue()) {
					layer = i;
					break;
				}
			}

		}
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"epc\":");
		sb.append("\"");
		sb.append(re.getEPC());
		sb.append("\"");
		sb.append(',');

		// The first non-void TID over all layers is written, independent of the chosen layer. If
		// none is found, the "tid" key is omitted.
		if (re.getFirst().containsAnyDataForId(TagDataValueId.TID)) {
			String tid = null;
			for (int i = 0; i < re.getFirst().getLength(); i++) {
				tid = (String) re.getFirst().getDataForId(TagDataValueId.TID, i);
				if (ObjectHelper.isNotVoid(tid)) {
					sb.append("\"tid\":");
					sb.append("\"");
					sb.append(tid);
					sb.append("\"");
					sb.append(',');
					break;
				}
			}
		}

		sb.append("\"ts\":");
		sb.append(re.getFirst().getDataForId(TagDataValueId.TIME_STAMP, layer));
		sb.append(',');

		sb.append("\"sku\":");
		sb.append("\"");
		// SKU and serial are empty strings when the event has no decoded data.
		sb.append(re.getDecoded() == null ? "" : re.getDecoded().getSKU());
		sb.append("\"");
		sb.append(',');

		sb.append("\"serial\":");
		sb.append("\"");
		sb.append(re.getDecoded() == null ? ""
				: (Object) Long.valueOf(re.getDecoded().getSerial()));
		sb.append("\"");
		sb.append(',');

		sb.append("\"port\":");
		sb.append(re.getFirst().getDataForId(TagDataValueId.ANTENNA_PORT, layer));
		sb.append(',');

		sb.append("\"mux1\":");
		sb.append(re.getFirst().getDataForId(TagDataValueId.MUX1, layer));
		sb.append(',');

		sb.append("\"mux2\":");
		sb.append(re.getFirst().getDataForId(TagDataValueId.MUX2, layer));
		sb.append(',');

		// RSSI is read here as an Integer at the chosen layer.
		Integer value = (Integer) re.getFirst().getDataForId(TagDataValueId.RSSI,
				layer);

		sb.append("\"rssi\":");
		sb.append(value);

		sb.append(',');

		sb.append("\"phase\":");
		sb.append(re.getFirst().getDataForId(TagDataValueId.RF_PHASE, layer));
		sb.append(',');

		value = (Integer) re.getFirst().getDataForId(TagDataValueId.READ_COUNT,
				layer);
		sb.append("\"rc\":");
		sb.append(value);

		sb.append(',');

		sb.append("\"locid\":");
		sb.append("\"");
		sb.append(loc == null ? "" : loc.getLocation().getLocID());
		sb.append("\"");
		sb.append(',');

		sb.append("\"loc\":");
		sb.append("\"");
		// Written as "x,y,z", for example "1.0,2.5,0.0", or as an empty string without a location.
		sb.append(loc == null ? "" : loc.getLocation().getX() + ","
				+ loc.getLocation().getY() + "," + loc.getLocation().getZ());
		sb.append("\"");

		sb.append("}");

		return sb.toString();
	}

	/**
	 * data1 must be a TagDataSetter. data2 is merged into it while holding data2's lock, and data1
	 * itself is returned.
	 */
	public static TagData consolidate(String deviceID, TagData data1,
			TagData data2) throws TagDataException {
		TagDataSetter setter = (TagDataSetter) data1;
		synchronized (data2) {
			setter.addTagData(data2);
		}
		return data1;
	}

	public static void consolidate(String deviceID, Map<String, TagData> data1,
			Collection<TagData> data2) throws TagDataException {
		// The first TagData for an EPC is stored as given. Later ones with that EPC are merged
		// into it, so stored objects are mutated.
		for (TagData tmp : data2) {
			TagData source = data1.get(tmp.getEPC());
			if (source == null) {
				data1.put(tmp.getEPC(), tmp);
				continue;
			}
			consolidate(deviceID, source, tmp);
		}
	}
}
