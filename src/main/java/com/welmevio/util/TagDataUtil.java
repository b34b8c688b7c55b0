package com.welmevio.util;

import com.welmevio.spec.epc.EPCManager;
import com.welmevio.spec.model.WelmevioObjectFactory;
import com.welmevio.spec.model.LocatedTagData;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.ReadEventSetter;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.model.TagDataException;
import com.welmevio.spec.model.TagDataValueId;
import com.welmevio.spec.protocol.EpcGen2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.util.ConfigurationHelper;
import net.ihg.util.DateUtil;
import net.ihg.util.HexStringX;
import net.ihg.util.ObjectHelper;
import net.ihg.util.StringUtil;
import net.ihg.util.log.ClassLog;
import net.ihg.util.log.ClassLogFactory;

/**
 * Utiltity class to operate with TagData objects. NOTE: Some methods in this class allow duplicates, this means, if a
 * parameter B is a Collection and it contains at least 2 elements with the same EPC, this calls will preserve the value
 * of B.
 *
 */
public class TagDataUtil {

	public static String NO_ANTENNA_CONFIGURED = "No antenna is configured";

	// ///////////////////////////////////////////////////////////////////////
	/**
	 * This class is used to specifiy how much information is returned by utility methods, it also helps to clarify the
	 * amount of information is any method returns.
	 *
	 */
	public enum DetailLevel {
		ALL, MEDIUM, SIMPLE
	}

	private static ClassLog log = ClassLogFactory.getLog("[READER]");

	/**
	 * Information view for ReadEvents. The user must provide the ReadEvent and the level of detail.
	 *
	 * @param re
	 * @param detail
	 * @return
	 */
	static String getInfo(ReadEvent re, DetailLevel detail) {
		return getInfo(re, null, detail);
	}

	/**
	 * Information view for ReadEvents. The user must provide an object to be casted to ReadEvent, the level of detail
	 * to show, and the specification of the decoded tag value. Two tags could have the same EPC but different meaning.
	 * That's why the user must specify the decoding for the EPC.
	 *
	 * @param re
	 * @param encoding
	 * @param detail
	 * @return
	 */
	static String getInfo(ReadEvent re, String encoding, DetailLevel detail) {
		// A read is labelled as port-mux1-mux2, with each mux appended only when it is above 0.
		// For example, port 2, MUX1 3 and MUX2 0 give "2-3".
		if (DetailLevel.SIMPLE.equals(detail)) {
			String antenna = "";
			TagData td = re.getFirst();
			for (int i = 0; i < td.getLength(); i++) {
				String s = "" + td.getDataForId(TagDataValueId.ANTENNA_PORT, i);
				Integer mux = (Integer) td.getDataForId(TagDataValueId.MUX1, i);
				if (mux != null && mux > 0) {
					s += "-" + mux;
				}
				mux = (Integer) td.getDataForId(TagDataValueId.MUX2, i);
				if (mux != null && mux > 0) {
					s += "-" + mux;
				}
				antenna += s + ",";
			}
			// Drops the trailing comma left by the loop.
			antenna = antenna.substring(0, antenna.length() - 1);
			StringBuffer sb = new StringBuffer(re.getEPC());
			// summarize all available TIDs and clear duplicates
			Set<String> allTIDs = new HashSet<String>();
			for (Object obj : re.getFirst().getAllDataForId(TagDataValueId.TID)) {
				if (obj != null) {
					// A TID value may hold a comma-separated list. Each entry is split out and
					// deduplicated.
					allTIDs.addAll(StringUtil.toList((String) obj, ","));
				}
			}
			if (allTIDs.size() > 0) {
				sb.append(" tid: " + allTIDs);
			}
			sb.append("(no:" + re.getFirst().getLength() + "(" + antenna + "), rssi max:" + getMaxValue(re, TagDataValueId.RSSI) + "]");
			return sb.toString();
		} else if (DetailLevel.MEDIUM.equals(detail)) {
			StringBuffer sb = new StringBuffer(re.getEPC() + "[" + re.getFirst().getLength() + "] ");
			// summarize all available TIDs and clear duplicates
			Set<String> allTIDs = new HashSet<String>();
			for (Object obj : re.getFirst().getAllDataForId(TagDataValueId.TID)) {
				if (obj != null) {
					allTIDs.addAll(StringUtil.toList((String) obj, ","));
				}
			}
			if (allTIDs.size() > 0) {
				sb.append(" tid: " + allTIDs);
			}
			TagData td = re.getFirst();
			for (int i = 0; i < td.getLength(); i++) {
				String tmp = "" + td.getDataForId(TagDataValueId.ANTENNA_PORT, i);
				Integer mux = (Integer) td.getDataForId(TagDataValueId.MUX1, i);
				if (mux != null && mux > 0) {
					tmp += "-" + mux;
				}
				mux = (Integer) td.getDataForId(TagDataValueId.MUX2, i);
				if (mux != null && mux > 0) {
					tmp += "-" + mux;
				}
				sb.append("{");
				sb.append(tmp + ",");
				for (TagDataValueId id : TagDataValueId.values()) {
					if (td.getDataForId(id, i) != null) {
						sb.append(" " + id.toString() + "[" + td.getDataForId(id, i) + "]");
					}
				}
				sb.append("} || ");
			}
			return sb.toString();
		} else if (DetailLevel.ALL.equals(detail)) {
			TagData tagData = re.getFirst();
			String epc = re.getEPC();
			if (encoding != null) {
				try {
					// On a decode failure the error is only logged, and the EPC is printed without
					// the SKU suffix.
					String gtin = EPCManager.getGlobal().getEncodingFactory(encoding).decode(epc).getSKU();
					epc += "(" + gtin + ")";
				} catch (Exception e) {
					log.info("Error decoding epc.");
				}
			}
			StringBuffer sb = new StringBuffer();
			if (re.getLocatedData() != null) {
				sb.append("Estimate location " + re.getLocatedData().getLocation());
				sb.append(StringUtil.NEW_LINE);
			}
			sb.append(epc);

			// summarize all available TIDs and clear duplicates
			Set<String> allTIDs = new HashSet<String>();
			for (Object obj : re.getFirst().getAllDataForId(TagDataValueId.TID)) {
				if (obj != null) {
					allTIDs.addAll(StringUtil.toList((String) obj, ","));
				}
			}
			if (allTIDs.size() > 0) {
				sb.append(" tid: " + allTIDs);
			}

			// The layout is a header row followed by one row per read, padded to fixed widths:
			// antenna 24, EPC 30, other values 18.
			sb.append(StringUtil.expandString(ANTENNA_TITLE, ANTENNA_SIZE, ' ', 0));
			// TODO maybe add detailedViewParamsList as a parameter???
			for (String id : detailedViewParamsList) {
				if (TagDataValueId.EPC.toString().equals(id)) {
					sb.append(StringUtil.expandString(id, EPC_SIZE, ' ', 0));
				} else {
					sb.append(StringUtil.expandString(id, VALUE_SIZE, ' ', 0));
				}
			}
			sb.append(System.getProperty("line.separator"));
			for (int i = 0; i < tagData.getLength(); i++) {
				String antenna = AntennaUtil.printAntenna(re, i);
				sb.append(epc);
				sb.append(StringUtil.expandString(antenna, ANTENNA_SIZE, ' ', 0));
				for (String tmp : detailedViewParamsList) {
					// Configured names must match TagDataValueId constant names.
					TagDataValueId id = TagDataValueId.valueOf(tmp);
					if (id == null) {
						continue;
					}
					Object obj = tagData.getDataForId(id, i);
					if (obj instanceof Date) {
						antenna = DateUtil.toNiceDateString((Date) obj, "yyMMdd HHmmss");
					} else if (obj instanceof byte[]) {
						antenna = HexStringX.printHex((byte[]) obj);
					} else {
						antenna = obj != null ? obj.toString() : "";
					}
					if (TagDataValueId.EPC.equals(id)) {
						antenna = StringUtil.expandString(antenna, EPC_SIZE, ' ', 0);
					} else {
						antenna = StringUtil.expandString(antenna, VALUE_SIZE, ' ', 0);
					}
					sb.append(antenna);
				}
				sb.append(System.getProperty("line.separator"));
			}
			return sb.toString();
		}
		// A null or unhandled detail level falls back to MEDIUM.
		return getInfo(re, DetailLevel.MEDIUM);
	}

	/**
	 * Every detail level produces the same simple output.
	 */
	public static String getInfo(LocatedTagData ii, DetailLevel detail) {
		if (DetailLevel.SIMPLE.equals(detail)) {
			return ii.getEPC() + " location[" + ii.getLocation().getLocID() + "]: " + ii.getLocation();
		} else if (DetailLevel.MEDIUM.equals(detail)) {
			return getInfo(ii, DetailLevel.SIMPLE);
		} else if (DetailLevel.ALL.equals(detail)) {
			return getInfo(ii, DetailLevel.SIMPLE);
		}
		return getInfo(ii, DetailLevel.SIMPLE);
	}

	public static String getInfo(TagData tag) {
		return tag.getEPC();
	}

	/**
	 * Aggregates (In form of counting) the elements of the source map into the destination map. This only works on map
	 * entries that have been properly calculated to account for multiple results. Ths may not apply to relative fields,
	 * like RSSI.
	 *
	 * @param destination
	 * @param source
	 * @throws TagDataException
	 */
	public static void aggregate(Map<String, ReadEvent> destination, Map<String, ReadEvent> source) throws TagDataException {
		if (destination == null || source == null) {
			return;
		}
		for (String epc : source.keySet()) {
			if (destination.containsKey(epc)) {
				ReadEvent re = destination.get(epc); // destination
				ReadEvent re2 = source.get(epc); // source
				// Destination events that are not ReadEventSetter instances are left unchanged.
				if (re instanceof ReadEventSetter) {
					ArrayList<TagData> l = new ArrayList<TagData>();
					l.add(re.getFirst());
					l.add(re2.getFirst());
					// The combined event keeps the destination's device id but takes the source's
					// IP and, if present, its decoded value. Only the first TagData of each event
					// is merged.
					re = WelmevioObjectFactory.getGlobal().createReadEvent(re.getDeviceId(), re2.getDeviceIP(), l);
					if (re2.getDecoded() != null) {
						((ReadEventSetter) re).setDecoded(re2.getDecoded());
					}
					destination.put(epc, re);
				}
			} else {
				// EPCs seen only in the source are added by reference, not copied.
				destination.put(epc, source.get(epc));
			}
		}
	}

	/**
	 * Returns the maximum value among all sub items of tagData for the given tagDataValueId. This is used to compare
	 * attributes like RSSI and PHASE
	 *
	 * @param event
	 * @param id
	 * @return
	 */
	public static double getMaxValue(ReadEvent event, TagDataValueId id) {
		return getMaxValue(event.getFirst(), id);
	}

	/**
	 * Returns the maximum value among all sub items of tagData for the given tagDataValueId. This is used to compare
	 * attributes like RSSI and PHASE
	 *
	 * @param data
	 * @param id
	 * @return
	 */
	public static double getMaxValue(TagData data, TagDataValueId id) {
		// Returns NEGATIVE_INFINITY when no value converts to a number. Values that fail
		// conversion are skipped.
		double max = Double.NEGATIVE_INFINITY;
		Object[] values = data.getAllDataForId(id);
		for (Object value : values) {
			Double d = null;
			try {
				d = ObjectHelper.figureOutDouble(value, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (d == null) {
				continue;
			}
			if (d > max) {
				max = d;
			}
		}
		return max;
	}

	/** Returns the maximum integer value for the given TagDataValueId */
	public static final int getIntMaxValue(TagData data, TagDataValueId id) {
		// Returns Integer.MIN_VALUE when the tag has no reads.
		int max = Integer.MIN_VALUE, tmp;
		int n = data.getLength();
		for (int i = 0; i < n; i++) {
			tmp = data.getIntDataForId(id, i);
			if (tmp > max) {
				max = tmp;
			}
		}
		return max;
	}

	/** Returns the minimum integer value for the given TagDataValueId */
	public static final int getIntMinValue(TagData data, TagDataValueId id) {
		// Returns Integer.MAX_VALUE when the tag has no reads.
		int min = Integer.MAX_VALUE, tmp;
		int n = data.getLength();
		for (int i = 0; i < n; i++) {
			tmp = data.getIntDataForId(id, i);
			if (tmp < min) {
				min = tmp;
			}
		}
		return min;
	}

	/** Get the maximum value in a collection of tag data objects for the corresponding id. */
	public static double getMaxValue(Collection<TagData> tags, TagDataValueId id) {
		double max = Double.NEGATIVE_INFINITY;
		for (TagData tag : tags) {
			Object[] values = tag.getAllDataForId(id);
			for (Object value : values) {
				Double d = null;
				try {
					d = ObjectHelper.figureOutDouble(value, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (d == null) {
					continue;
				}
				if (d > max) {
					max = d;
				}
			}
		}
		return max;
	}

	/** Get the minimum value in a collection of tag data objects for the corresponding id. */
	public static double getMinValue(Collection<TagData> tags, TagDataValueId id) {
		// Returns POSITIVE_INFINITY when no value in any tag converts to a number.
		double min = Double.POSITIVE_INFINITY;
		for (TagData tag : tags) {
			Object[] values = tag.getAllDataForId(id);
			for (Object value : values) {
				Double d = null;
				try {
					d = ObjectHelper.figureOutDouble(value, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (d == null) {
					continue;
				}
				if (d < min) {
					min = d;
				}
			}
		}
		return min;
	}

	public static double getMinValue(TagData tag, TagDataValueId id) {
		double min = Double.POSITIVE_INFINITY;
		Object[] values = tag.getAllDataForId(id);
		for (Object value : values) {
			Double d = null;
			try {
				d = ObjectHelper.figureOutDouble(value, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (d == null) {
				continue;
			}
			if (d < min) {
				min = d;
			}
		}
		return min;
	}

	/**
	 * Returns the aggregation of all values among all sub items of tagData for the given tagDataValueId.
	 *
	 * @param event
	 * @param id
	 * @return
	 */
	public static double getAggregateValue(ReadEvent event, TagDataValueId id) {
		return getAggregateValue(event.getFirst(), id);
	}

	/**
	 * Returns the aggregation of all values among all sub items of tagData for the given tagDataValueId.
	 *
	 * @param data
	 * @param id
	 * @return
	 */
	public static double getAggregateValue(TagData data, TagDataValueId id) {
		// Sum of all convertible values, or 0 when there are none.
		double val = 0;
		Object[] values = data.getAllDataForId(id);
		for (Object value : values) {
			Double d = null;
			try {
				d = ObjectHelper.figureOutDouble(value, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (d == null) {
				continue;
			}
			val += d;
		}
		return val;
	}

	public static Date getMaxDate(ReadEvent event, TagDataValueId id) {
		return getMaxDate(event.getFirst(), id);
	}

	public static Date getMaxDate(TagData data, TagDataValueId id) {
		// Values must be Long epoch milliseconds. Other types fail the cast and are skipped, and
		// with no usable value the result is new Date(0).
		long max = 0;
		Object[] values = data.getAllDataForId(id);
		for (Object value : values) {
			Long d = null;
			try {
				d = (Long) value;
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (d == null) {
				continue;
			}
			if (d > max) {
				max = d;
			}
		}
		return new Date(max);
	}

	/**
	 * Tries to get an integer from the obj. If obj is a String try to parse it. If obj cannot be converted to integer
	 * returns 0.
	 *
	 * @param obj
	 * @return
	 */
	public static int getPassword(Object obj) {
		if (obj instanceof Integer) {
			return ((Integer) obj).intValue();
		} else if (obj instanceof String) {
			try {
				// The long result is narrowed to int, keeping only its low 32 bits, so a result of
				// 0xFFFFFFFF becomes -1.
				return (int) HexStringX.getLongFromHexChar((String) obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/** Remove all duplicates from a list of tag data. */
	public static void getUniques(List<TagData> tags) {
		Set<String> epcs = new HashSet<String>();
		Iterator<TagData> it = tags.iterator();
		while (it.hasNext()) {
			TagData td = it.next();
			if (epcs.contains(td.getEPC())) {
				it.remove();
			} else {
				epcs.add(td.getEPC());
			}
		}
	}

	public static Set<Integer> getAntennaPorts(List<TagData> tags) {
		Set<Integer> s = new HashSet<Integer>();
		for (TagData td : tags) {
			for (int i = 0; i < td.getLength(); i++) {
				// Collects the port of every read, not just the first one.
				s.add((Integer) td.getDataForId(TagDataValueId.ANTENNA_PORT, i));
			}
		}
		return s;
	}

	private static Set<String> epcs = new HashSet<String>();

	/**
	 * Splits the given tags by their TIDs.
	 *
	 * @param tags
	 *            the list of tags to be separated.
	 * @param removeDuplicates
	 *            indicates if tags with an already seen EPC are skipped.
	 * @return with the two subgroups: tags that have TIDs and the ones which don't.
	 */
	public static synchronized TagsContainer parseByTID(Collection<TagData> tags, boolean removeDuplicates) {
		TagsContainer container = new TagsContainer();
		// The shared set is cleared on every call, so duplicates are judged only within the given
		// collection.
		epcs.clear();
		for (TagData tag : tags) {
			if (removeDuplicates) {
				String epc = tag.getEPC();
				if (epcs.contains(epc)) {
					continue;
				}
				epcs.add(epc);
			}
			String tid = (String) tag.getDataForId(TagDataValueId.TID);
			if (tid == null || tid.length() == 0) {
				container.addWithoutTID(tag);
			} else {
				container.addWithTID(tid, tag);
			}
		}
		return container;
	}

	public static Map<Integer, List<TagData>> parseByAntenna(List<TagData> tags) {
		Map<Integer, List<TagData>> map = new HashMap<Integer, List<TagData>>();
		for (TagData tag : tags) {
			// Uses only the tag's first antenna port. The tag must carry one, because a null value
			// fails on unboxing.
			int antenna = (Integer) tag.getDataForId(TagDataValueId.ANTENNA_PORT);
			List<TagData> l = map.get(antenna);
			if (l == null) {
				l = new ArrayList<TagData>();
				map.put(antenna, l);
			}
			l.add(tag);
		}
		return map;
	}

	/**
	 * This class It is used to clasify by TIDs a collection of tags.
	 *
	 */
	public static class TagsContainer {
		public Map<String, TagData> tagsByTID = new HashMap<String, TagData>();
		public Map<String, TagData> tagsWithoutTID = new HashMap<String, TagData>();

		public void addWithTID(String tid, TagData tag) {
			if (tagsByTID.containsKey(tid)) {
				// TODO define what to do, do not override, add or whatever
			}
			// A later tag with the same TID replaces the earlier one.
			tagsByTID.put(tid, tag);
		}

		public void addWithoutTID(TagData tag) {
			// Keyed by EPC, so a later tag with the same EPC replaces the earlier one.
			tagsWithoutTID.put(tag.getEPC(), tag);
		}
	}

	/**
	 * Only the EPC bank is supported. Mask bits are read most significant bit first, and invert
	 * flips the final result, including a mismatch caused by running past the end of the EPC.
	 */
	public static boolean matches(boolean invert, TagData tag, EpcGen2.BANK bank, int bitPointer, int bitLength, byte[] mask) {
		boolean match = true;
		if (bank != EpcGen2.BANK.EPC) {
			throw new UnsupportedOperationException("Can't match against non-EPC memory");
		}

		int i = 0;
		int bitAddr = bitPointer;
		// bitPointer counts from the start of the EPC bank, but getEPCBytes holds only what
		// follows the first 32 bits. For example, bitPointer 16 gives bitAddr -16, so i starts at
		// 16 and mask bits 16 onward are compared from EPC bit 0.
		bitAddr -= 32;
		if (bitAddr < 0) {
			i -= bitAddr;
			bitAddr = 0;
		}

		while (i < bitLength) {
			if (bitAddr >= tag.getEPCBytes().length * 8) {
				match = false;
				break;
			}
			// Compares one bit of the EPC with one bit of the mask, each taken most significant
			// bit first within its byte.
			if ((((tag.getEPCBytes()[bitAddr / 8]) >> (7 - (bitAddr & 0x07))) & 0x01) != ((mask[i / 8] >> (7 - (i & 0x07))) & 0x01)) {
				match = false;
				break;
			}
			i++;
			bitAddr++;
		}

		if (invert) {
			match = !match;
		}

		return match;
	}

	public static String getEPC(TagData tag) {
		return tag.getEPC();
	}

	// ///////////////////////////////////////////////////////////////////////
	private static final String DETAILED_VIEW_PARAMS = ConfigurationHelper.getGlobal().getString("com.welmevio.tag.DetailedViewParams", "TIME_STAMP,ANTENNA_PORT,MUX1,MUX2,READ_COUNT,RSSI,RF_PHASE");
	private static List<String> detailedViewParamsList = StringUtil.toList(DETAILED_VIEW_PARAMS, ",");
	private static final String ANTENNA_TITLE = "Antenna";
	private static final int ANTENNA_SIZE = 24;
	private static final int EPC_SIZE = 30;
	private static final int VALUE_SIZE = 18;
}
