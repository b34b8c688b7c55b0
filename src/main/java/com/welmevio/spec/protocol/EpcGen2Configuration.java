/*
 * Builds the EPC Gen2 inventory settings of a device from configuration. The outer onInit reads
 * the invCommand map, parses a comma-separated channel list and passes the rfControl, singulation
 * and filter sub-maps to the global class factory, which supplies the nested RFControl,
 * Singulation and Filter objects. RFControl and Filter can also be written to maps with toXMap and
 * rebuilt with fromXMap, which accept alternative key names on input. Filter checks that its mask,
 * bank and truncate action agree before accepting a mask section.
 */
package com.welmevio.spec.protocol;

import com.welmevio.spec.model.TagData;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryManager;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.EnumUtil;
import net.ihg.util.HexStringX;
import net.ihg.util.InitializableBase;
import net.ihg.util.ObjectHelper;
import net.ihg.util.StringUtil;
import net.ihg.util.log.ClassLog;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * Holds EPC Gen2 specific configuration parameters.
 */
public class EpcGen2Configuration extends InitializableBase {
	private final static ClassLog log = ClassLog.getClassLog("[EPCGEN2]");

	/**
	 * Global default filter
	 */
	public static Filter EPCGen2_NO_FILTER = new Filter(true);

	/**
	 * Device specific settings
	 */
	public Singulation singulation = new Singulation();
	/**
	 * Stays null unless configuration supplies a filter section for which the factory returns a
	 * non-null instance.
	 */
	public Filter filter = null;
	public RFControl rfControl = new RFControl();
	/**
	 * Empty by default. onInit replaces it only when a non-void channelIndex string is configured,
	 * and resets it to empty on any parse failure.
	 */
	public int[] channelIndex = new int[0];

	public EpcGen2Configuration() {
	}

	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		// Without an invCommand map, every field keeps its default.
		Map m = ch.getMap("invCommand");
		if (m != null) {
			String s = (String) m.get("channelIndex");
			if (!ObjectHelper.isVoid(s)) {
				// Example: "1,5,9" yields {1, 5, 9}. With "1,x,9" the loop fails at "x", logs it
				// and falls back to an empty array, dropping the 1 already parsed.
				List<String> l = StringUtil.toList(s, ",");
				channelIndex = new int[l.size()];
				int i = 0;
				for (String index : l) {
					try {
						// The post-increment fills slots in list order, so the array order matches
						// the configured order.
						channelIndex[i++] = Integer.parseInt(index);
					} catch (Exception e) {
						log.warn("onInit() error decoding channel index: " + index);
						log.warn("onInit() ignoring channel configuration");
						channelIndex = new int[0];
						break;
					}
				}
			}
			Map m2 = (Map) m.get("rfControl");
			if (m2 != null) {
				// The factory result replaces the default directly, whereas the filter branch
				// below keeps the previous value when the factory returns null.
				rfControl = (RFControl) ClassFactoryManager.getGlobal().getInstance(m2);
			}
			m2 = (Map) m.get("singulation");
			if (m2 != null) {
				singulation = (Singulation) ClassFactoryManager.getGlobal().getInstance(m2);
			}
			m2 = (Map) m.get("filter");
			if (m2 != null) {
				Filter f = (Filter) ClassFactoryManager.getGlobal().getInstance(m2);
				if (f != null) {
					filter = f;
				}
			}
		}
	}

	/**
	 * Class that holds the singulation parameters.
	 */
	public static class Singulation extends InitializableBase {
		public EpcGen2.SESSION session = EpcGen2.Defaults.session;
		public EpcGen2.TARGET target = EpcGen2.Defaults.target;
		public int tagPopulation = EpcGen2.Defaults.tagPopulation;
		public int tagTransitTime = EpcGen2.Defaults.tagTransitTime;
		public EpcGen2.Q q = EpcGen2.Defaults.defaultQ;
		public boolean active = false;

		public void onInit() {
			super.onInit();
			ConfigurationHelper ch = getConfigurationHelper();
			// Session, target and q are read without a fallback value, so the parser's result for
			// a missing key replaces the field defaults. Those defaults apply only when onInit is
			// not run.
			session = EpcGen2.sessionFromInt(ch.getString("session"));
			target = EpcGen2.targetFromString(ch.getString("target", null));
			tagPopulation = ch.getInt("tagPopulation", EpcGen2.Defaults.tagPopulation);
			tagTransitTime = ch.getInt("tagTransitTime", EpcGen2.Defaults.tagTransitTime);
			q = EpcGen2.qFromString(ch.getString("q"));
			// Defaults to true here although the field starts false, so a Singulation built from
			// configuration is active unless the configuration says otherwise.
			active = ch.getBoolean("active", true);
		}
	}

	/**
	 * RF module configuration
	 */
	public static class RFControl extends InitializableBase implements XMLMarshallable {
		public EpcGen2.ENCODING encoding = EpcGen2.Defaults.encoding;
		public EpcGen2.TARI tari = EpcGen2.Defaults.tari;
		public EpcGen2.BLF blf = EpcGen2.Defaults.blf;
		public boolean active = false;

		public RFControl() {
		}

		public RFControl(EpcGen2.ENCODING encoding, EpcGen2.TARI tari, EpcGen2.BLF blf, boolean active) {
			this.encoding = encoding;
			this.tari = tari;
			this.blf = blf;
			this.active = active;
		}

		public void onInit() {
			super.onInit();
			ConfigurationHelper ch = getConfigurationHelper();
			// "mode" takes precedence over "encoding". If neither key is present, the encoding
			// keeps its current value.
			if (ch.existsKey("mode")) {
				this.encoding = EpcGen2.encodingFromString(ch.getString("mode"));
			} else if (ch.existsKey("encoding")) {
				this.encoding = EpcGen2.encodingFromString(ch.getString("encoding"));
			}
			if (ch.existsKey("tari")) {
				this.tari = EpcGen2.tariFromString(ch.getString("tari"));
			}
			if (ch.existsKey("blf")) {
				this.blf = EpcGen2.blfFromString(ch.getString("blf"));
			}
			// OR-ing means either key, or an earlier true value, turns it on. Configuration can
			// never switch it off here.
			this.active |= ch.getBoolean("active", false);
			this.active |= ch.getBoolean("rfActive", false);
		}

		/**
		 * Writes "class" so the class factory can rebuild the object. Encoding is written under
		 * "encoding", which fromXMap reads when "mode" is absent, so a round trip works.
		 */
		public Map toXMap() {
			Map m = new LinkedHashMap();
			XMLMarshallableUtil.setString(m, "class", getClass().getName());
			XMLMarshallableUtil.setBoolean(m, "active", active);
			XMLMarshallableUtil.setEnum(m, "encoding", encoding);
			XMLMarshallableUtil.setEnum(m, "tari", tari);
			XMLMarshallableUtil.setEnum(m, "blf", blf);
			return m;
		}

		/**
		 * Delegates to fromXMap, so each field is overwritten from the map.
		 */
		public void setProperties(Map m) {
			fromXMap(m);
		}

		/**
		 * Unlike onInit, every field is assigned whether or not its key is present, so whatever
		 * XMLMarshallableUtil returns for a missing key replaces the current value.
		 */
		public void fromXMap(Map m) throws InvalidFormatException {
			if (m.containsKey("active")) {
				active = XMLMarshallableUtil.getBoolean(m, "active");
			} else {
				// alternative key "rfActive"
				active = XMLMarshallableUtil.getBoolean(m, "rfActive");
			}
			if (m.containsKey("mode")) {
				encoding = (EpcGen2.ENCODING) XMLMarshallableUtil.getEnum(m, "mode", EpcGen2.ENCODING.class);
			} else {
				// alternative key "encoding"
				encoding = (EpcGen2.ENCODING) XMLMarshallableUtil.getEnum(m, "encoding", EpcGen2.ENCODING.class);
			}
			tari = (EpcGen2.TARI) XMLMarshallableUtil.getEnum(m, "tari", EpcGen2.TARI.class);
			blf = (EpcGen2.BLF) XMLMarshallableUtil.getEnum(m, "blf", EpcGen2.BLF.class);
		}

		/**
		 * Does nothing. toXMap writes every attribute regardless.
		 */
		public void addHiddenAttribute(String att) {
		}

		public void addHiddenAttributes(Collection<String> atts) {
		}
	}

	/**
	 * Open filter configuration: bank, pointer and mask to select tags.
	 */
	public static class Filter extends InitializableBase implements XMLMarshallable, EpcGen2.Select {
		public boolean active = false;
		public EpcGen2.BANK bank = EpcGen2.BANK.EPC;
		public EpcGen2.TRUNCATE_ACTION truncate = EpcGen2.TRUNCATE_ACTION.UNSPECIFIED;
		/**
		 * onInit uses 32 when the mask section has no pointer.
		 */
		public int pointer;
		public byte[] mask;
		/**
		 * Measured in bits. verify requires it to equal the mask byte count times 8 whenever it is
		 * positive.
		 */
		public int maskLength;

		public Filter() {
		}

		public Filter(EpcGen2.BANK bank, int pointer, int maskLength, byte[] mask, EpcGen2.TRUNCATE_ACTION truncate) {
			this.bank = bank;
			this.pointer = pointer;
			this.maskLength = maskLength;
			this.mask = mask;
			this.truncate = truncate;
		}

		/**
		 * The argument is ignored. The instance keeps every default: inactive, EPC bank,
		 * unspecified truncate and a null mask.
		 */
		public Filter(boolean noFilter) {
			this.active = false;
		}

		public void onInit() {
			super.onInit();
			ConfigurationHelper ch = getConfigurationHelper();
			try {
				Map m = ch.getMap("mask");
				// Either "active" or "filterActive" set to true activates the filter.
				active = ch.getBoolean("active", false);
				active |= ch.getBoolean("filterActive", false);
				String s = ch.getString("truncate");
				truncate = EpcGen2.TRUNCATE_ACTION.class.cast(EnumUtil.getEnumForString(EpcGen2.TRUNCATE_ACTION.class,
						s));
				// An unknown or missing truncate value falls back to the protocol default.
				if (truncate == null) {
					truncate = EpcGen2.Defaults.truncate;
				}
				// Without a mask section, bank, pointer and mask keep their current values and
				// verify is not run.
				if (m != null) {
					s = ObjectHelper.getString("bank", m, null);
					bank = (EpcGen2.BANK) EnumUtil.getEnumForString(EpcGen2.BANK.class, s);
					pointer = ObjectHelper.getInt("pointer", m, 32);
					// The default of 8 bits passes verify only with a one-byte mask.
					maskLength = ObjectHelper.getInt("maskLength", m, 8);
					String hexMask = ObjectHelper.getString("mask", m, "");
					mask = HexStringX.getArrayFromHexString(hexMask);
					verify();
				}
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				// Other exceptions are only printed. Fields assigned before the failure keep their
				// new values.
				e.printStackTrace();
			}
		}

		/**
		 * Example: maskLength 16 needs a 2-byte mask. maskLength 12 is always rejected, because
		 * mask.length * 8 is a multiple of 8. With maskLength 0 or less, the mask may be null.
		 */
		private void verify() {
			if (maskLength > 0) {
				if (mask == null || (mask.length * 8) != maskLength) {
					throw new RuntimeException("MASKLENGTH_AND_MASK_MISMATCH");
				}
			}

			// Null when the bank string matched no BANK constant.
			if (bank == null) {
				throw new RuntimeException("BANK_NOT_DEFINED");
			}

			if (truncate == null) {
				throw new RuntimeException("TRUNCATE_NOT_DEFINED");
			}
		}

		/**
		 * Nests bank, pointer, maskLength and mask under "mask", the same shape that onInit and
		 * fromXMap read.
		 */
		public Map toXMap() {
			Map m = new LinkedHashMap();
			XMLMarshallableUtil.setString(m, "class", getClass().getName());
			XMLMarshallableUtil.setBoolean(m, "active", active);
			XMLMarshallableUtil.setEnum(m, "truncate", truncate);

			Map mm = new LinkedHashMap();
			XMLMarshallableUtil.setEnum(mm, "bank", bank);
			XMLMarshallableUtil.setInt(mm, "pointer", pointer);
			XMLMarshallableUtil.setInt(mm, "maskLength", maskLength);
			String s = HexStringX.printHex(mask);
			// When printHex yields a void string, an empty string is stored so the "mask" key is
			// always present.
			if (!ObjectHelper.isVoid(s)) {
				XMLMarshallableUtil.setString(mm, "mask", s);
			} else {
				mm.put("mask", "");
			}
			m.put("mask", mm);
			return m;
		}

		public void fromXMap(Map m) throws InvalidFormatException {
			if (m.containsKey("active")) {
				active = XMLMarshallableUtil.getBoolean(m, "active");
			} else {
				// alternative key "filterActive"
				active = XMLMarshallableUtil.getBoolean(m, "filterActive");
			}
			String s = XMLMarshallableUtil.getString(m, "truncate");
			// Unlike onInit, there is no fallback to the default truncate action, so a null result
			// here is rejected by verify when a mask section is present.
			truncate = EpcGen2.TRUNCATE_ACTION.class.cast(EnumUtil.getEnumForString(EpcGen2.TRUNCATE_ACTION.class, s));

			Map mm = (Map) m.get("mask");
			if (mm != null) {
				s = XMLMarshallableUtil.getString(mm, "bank");
				bank = (EpcGen2.BANK) EnumUtil.getEnumForString(EpcGen2.BANK.class, s);
				pointer = XMLMarshallableUtil.getInt(mm, "pointer");
				maskLength = XMLMarshallableUtil.getInt(mm, "maskLength");
				// The mask is decoded only for a positive length. Otherwise the previous mask
				// array is kept.
				if (maskLength > 0) {
					try {
						mask = HexStringX.getArrayFromHexString(XMLMarshallableUtil.getString(mm, "mask"));
					} catch (Exception e) {
						// Hex decoding failures become InvalidFormatException, while verify's
						// RuntimeExceptions propagate unwrapped.
						throw new InvalidFormatException(e.getMessage(), e);
					}
				}
				verify();
			}
		}

		public void addHiddenAttribute(String att) {
		}

		public void addHiddenAttributes(Collection<String> atts) {
		}

		/**
		 * Returns false for every tag.
		 */
		public boolean accepts(TagData tag) {
			return false;
		}

		public boolean isActive() {
			return active;
		}
	}
}
