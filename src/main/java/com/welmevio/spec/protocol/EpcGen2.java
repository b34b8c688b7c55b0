/*
 * Holds the constants and converters for EPC Gen2 RFID air-protocol settings: enums for timing,
 * link frequency, encoding, region, session, target, Q, truncation, memory bank and lock actions,
 * with a Defaults value for most of them. The converters turn configuration text or integer codes
 * into enum constants. On unknown input some return a default and qFromString can return null, and
 * only the region, bank and session converters log a warning. Regions that carry a SubBand narrow
 * a base region to a list of carriers, and each LOCK action pairs a bit mask with the bits it
 * sets.
 */
package com.welmevio.spec.protocol;

import com.welmevio.spec.filter.TagFilter;

import java.util.HashMap;
import java.util.Map;

import net.ihg.util.EnumUtil;
import net.ihg.util.log.ClassLog;

public class EpcGen2 {

	/**
	 * Used only by regionFromString, bankFromInt and sessionFromInt, the three converters that log
	 * a warning before falling back to a default.
	 */
	private static final ClassLog	log				= ClassLog.getClassLog("[EPC_GEN2_V1]");

	/**
	 * Minimum and maximum tag length supported, in bits.
	 */
	public static final int	MIN_EPC_LENGTH	= 16;	/* 16 bits */
	public static final int	MAX_EPC_LENGTH	= 2048;	/* 2k bits */

	/**
	 * Each constant carries an int through getValue, but tariFromString resolves by string through
	 * EnumUtil, and nothing here maps the int back to a constant.
	 */
	public enum TARI {
		TARI6_25(6250), TARI12_5(12500), TARI25(25000);

		private int	value;

		private TARI(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	/**
	 * Carries no numeric value; blfFromString resolves it by string through EnumUtil.
	 */
	public enum BLF {
		BLF250, BLF300, BLF640;
	}

	public enum ENCODING {
		/**
		 * Values are not unique: HIGH_SPEED and FM0 share 0, and HYBRID and M2 share 1, so
		 * getValue cannot be turned back into a single constant. encodingFromString therefore
		 * resolves by string. AUTO_DRM and AUTO_SINGLE sit apart at 1000 and 1001.
		 */
		HIGH_SPEED(0), HYBRID(1), M2(1), M4(2), M8(3), MAX_MILLER(4), FM0(0), AUTO_DRM(
				1000), AUTO_SINGLE(
						1001);

		private int	value;

		private ENCODING(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	/**
	 * Every value string equals the constant's own name. Constants built with the one-argument
	 * constructor have no SubBand and act as base regions; the rest narrow a base region to a
	 * carrier list.
	 */
	public enum REGION {
		FCC("FCC"),
		ETSI("ETSI"),
		AUSTRALIA("AUSTRALIA"),
		CHINA("CHINA"),
		CHINA2("CHINA2"),
		ISRAEL("ISRAEL"),
		JAPAN("JAPAN"),
		KOREA("KOREA"),
		MALAYSIA("MALAYSIA"),
		SINGAPORE("SINGAPORE"),
		NEW_ZEALAND("NEW_ZEALAND"),
		OPEN("OPEN"),
		UNKNOWN("UNKNOWN"),
		/**
		 * FCC must be declared above this constant. Enum constants are built in declaration order,
		 * so a base region declared later would still be null here. The SubBand constructor would
		 * then fail when it calls getSubBand on that base, and REGION would not load.
		 */
		PERU("PERU", new SubBand(FCC,
				new int[] {918250, 923250, 923750, 918750, 926250, 921250, 916750, 926750, 921750, 925250, 922750, 917250, 919750, 927250, 922250, 920750, 925750, 920250, 924750, 919250, 924250, 917750})),
		BRAZIL("BRAZIL", new SubBand(FCC,
				new int[] {918250, 923250, 905250, 923750, 918750, 926250, 921250, 905750, 904750, 916750, 926750, 921750, 925250, 916250, 922750, 904250, 917250, 903750, 906250, 919750, 927250, 922250, 920750, 925750, 920250, 924750, 915750, 903250, 919250, 924250, 902750, 917750})),
		TAIWAN("TAIWAN", new SubBand(FCC,
				new int[] {923250, 923750, 926250, 926750, 925250, 922750, 927250, 922250, 925750, 924750, 924250})),
		CHILE_915_928("CHILE_915_928", new SubBand(FCC,
				new int[] {918250, 923250, 923750, 918750, 926250, 921250, 916750, 926750, 921750, 925250, 916250, 922750, 917250, 919750, 927250, 922250, 920750, 925750, 920250, 924750, 915750, 919250, 924250, 917750})),
		FCC_915_928("FCC_915_928", new SubBand(FCC,
				new int[] {918250, 923250, 923750, 918750, 926250, 921250, 916750, 926750, 921750, 925250, 916250, 922750, 917250, 919750, 927250, 922250, 920750, 925750, 920250, 924750, 915750, 919250, 924250, 917750})),
		FCC_915_921("FCC_915_921", new SubBand(FCC,
				new int[] {918250, 918750, 916750, 916250, 917250, 919750, 920750, 920250, 915750, 919250, 917750})),
		FCC_920_924("FCC_920_924", new SubBand(FCC,
				new int[] {923250, 921250, 921750, 922750, 922250, 920750})),
		SINGAPORE_920_925("SINGAPORE_920_925", new SubBand(FCC,
				new int[] {923250, 923750, 921250, 921750, 922750, 922250, 920750, 924250})),
		CHILE_915_928_NANO("CHILE_915_928_NANO", new SubBand(FCC,
				new int[] {926000, 919600, 924800, 922600, 921600, 925200, 918400, 919200, 923600, 921800, 923200, 920200, 919400, 921200, 926600, 926800, 920800, 924400, 923800, 921000, 924600, 922000, 917800, 922800, 919000, 917400, 926400, 924000, 919800, 926200, 925000, 918600, 918800, 923000, 918200, 927000, 925400, 922200, 922400, 917600, 920400, 925800, 920600, 924200, 918000, 927200, 920000, 921400, 923400, 925600})),
		FCC_915_928_NANO("FCC_915_928_NANO", new SubBand(FCC,
				new int[] {926000, 919600, 924800, 922600, 921600, 925200, 918400, 919200, 923600, 921800, 923200, 920200, 919400, 921200, 926600, 926800, 920800, 924400, 923800, 921000, 924600, 922000, 917800, 922800, 919000, 917400, 926400, 924000, 919800, 926200, 925000, 918600, 918800, 923000, 918200, 927000, 925400, 922200, 922400, 917600, 920400, 925800, 920600, 924200, 918000, 927200, 920000, 921400, 923400, 925600})),
		FCC_920_924_NANO("FCC_920_924_NANO", new SubBand(FCC, new int[] {922600, 921600, 921800, 923200, 921200, 920800, 921000, 922000, 922800, 923000, 922200, 922400, 920600, 921400, 923400})),
		/**
		 * The only sub-band whose base is OPEN rather than FCC, and it has a single carrier entry.
		 */
		MOROCCO("MOROCCO", new SubBand(OPEN, new int[] {868000})),
		PERU_NANO("PERU_NANO", new SubBand(FCC,
				new int[] {926000, 919600, 924800, 922600, 921600, 925200, 918400, 919200, 923600, 921800, 923200, 920200, 919400, 921200, 926600, 926800, 920800, 924400, 923800, 921000, 924600, 922000, 917800, 922800, 919000, 917400, 926400, 924000, 919800, 926200, 925000, 918600, 918800, 923000, 918200, 927000, 925400, 922200, 922400, 917600, 920400, 925800, 920600, 924200, 918000, 927200, 920000, 921400, 923400, 925600})),
		BRAZIL_NANO("BRAZIL_NANO", new SubBand(FCC,
				new int[] {926000, 919600, 924800, 922600, 921600, 925200, 918400, 919200, 923600, 921800, 923200, 920200, 919400, 921200, 926600, 926800, 920800, 924400, 923800, 921000, 924600, 922000, 917800, 922800, 919000, 917400, 926400, 924000, 919800, 926200, 925000, 918600, 918800, 923000, 918200, 927000, 925400, 922200, 922400, 917600, 920400, 925800, 920600, 924200, 918000, 927200, 920000, 921400, 923400, 925600})),
		TAIWAN_NANO("TAIWAN_NANO", new SubBand(FCC,
				new int[] {926000, 924800, 922600, 925200, 923600, 923200, 926600, 926800, 924400, 923800, 924600, 922800, 926400, 924000, 926200, 925000, 923000, 927000, 925400, 925800, 924200, 927200, 923400, 925600})),
		/**
		 * Has no SubBand, so it counts as a base region like FCC.
		 */
		INDIA("INDIA");



		private String value;
		private SubBand subBand;

		/**
		 * Passing null marks a base region. SubBand's constructor tests getSubBand() != null to
		 * refuse a sub-band as the base of another sub-band.
		 */
		private REGION(String value) {
			this(value, null);
		}
		private REGION(String value, SubBand band) {
			this.value = value;
			this.subBand = band;
		}
		public String getValue() {
			return this.value;
		}
		public SubBand getSubBand() {
			return this.subBand;
		}
	}

	/**
	 * Value strings match the constant names, and sessionFromInt also accepts the bare digit, so
	 * "2" and "S2" both give S2.
	 */
	public enum SESSION {
		S0("S0"), S1("S1"), S2("S2"), S3("S3");

		private String	value;

		private SESSION(String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}

	public enum TARGET {
		A("A"), B("B"), AB("AB"), BA("BA"), SINGLE_WITH_SUPRESSION(
				"SINGLE_WITH_SUPRESSION");

		private String	value;

		private TARGET(String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}

	/**
	 * Q_1 to Q_15 carry their own number and Q_DYNAMIC carries -1; qFromString matches a numeric
	 * string against these values, so "-1" gives Q_DYNAMIC.
	 */
	public enum Q {
		Q_DYNAMIC(-1), Q_1(1), Q_2(2), Q_3(3), Q_4(4), Q_5(5), Q_6(6), Q_7(7), Q_8(8), Q_9(9), Q_10(10), Q_11(11), Q_12(12), Q_13(13), Q_14(14), Q_15(15);

		private int	value;

		private Q(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	/**
	 * Codes run 0 to 2 with UNSPECIFIED at 0. truncateFromInt maps them back and sends any other
	 * int to Defaults.truncate.
	 */
	public enum TRUNCATE_ACTION {
		TRUNCATE(2), DO_NOT_TRUNCATE(1), UNSPECIFIED(0);

		private int	value;

		private TRUNCATE_ACTION(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	/**
	 * Codes put RESERVED at 0, EPC at 1, TID at 2 and USER at 3, and bankFromInt maps each of
	 * these four ints back to its constant.
	 */
	public enum BANK {
		EPC(1), USER(3), TID(2), RESERVED(0);

		private int	value;

		private BANK(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	// LOCK is the command. LockBits are the bit masks of types and actions
	// are a combination.
	private class LockBits {
		/**
		 * Each area uses a pair of adjacent bits, with the permanent bit in the lower position:
		 * USER uses 1 and 2, TID 4 and 8, and so on up to KILL at 256 and 512. No two areas share
		 * a bit.
		 */
		public final static int	USER_PERM	= 1;
		public final static int	USER		= 2;
		public final static int	TID_PERM	= 4;
		public final static int	TID			= 8;
		public final static int	EPC_PERM	= 16;
		public final static int	EPC			= 32;
		public final static int	ACCESS_PERM	= 64;
		public final static int	ACCESS		= 128;
		public final static int	KILL_PERM	= 256;
		public final static int	KILL		= 512;
	}

	/**
	 * Each action's mask covers both bits of its area, and its value gives what those bits become.
	 * For EPC the mask is 16|32 = 48, and LOCK sets 32, UNLOCK 0, PERMALOCK 48 and PERMAUNLOCK 16.
	 * Because areas use disjoint bits, actions on different areas can be ORed together, mask with
	 * mask and value with value.
	 */
	public enum LOCK {
		KILL_LOCK(LockBits.KILL_PERM | LockBits.KILL,
				LockBits.KILL), KILL_UNLOCK(LockBits.KILL_PERM | LockBits.KILL,
						0), KILL_PERMALOCK(LockBits.KILL_PERM | LockBits.KILL,
								LockBits.KILL_PERM | LockBits.KILL), KILL_PERMAUNLOCK(
										LockBits.KILL_PERM | LockBits.KILL,
										LockBits.KILL_PERM), ACCESS_LOCK(LockBits.ACCESS_PERM | LockBits.ACCESS,
												LockBits.ACCESS), ACCESS_UNLOCK(
														LockBits.ACCESS_PERM | LockBits.ACCESS,
														0), ACCESS_PERMALOCK(
																LockBits.ACCESS_PERM | LockBits.ACCESS,
																LockBits.ACCESS_PERM | LockBits.ACCESS), ACCESS_PERMAUNLOCK(
																		LockBits.ACCESS_PERM | LockBits.ACCESS,
																		LockBits.ACCESS_PERM), EPC_LOCK(LockBits.EPC_PERM | LockBits.EPC,
																				LockBits.EPC), EPC_UNLOCK(
																						LockBits.EPC_PERM | LockBits.EPC,
																						0), EPC_PERMALOCK(LockBits.EPC_PERM | LockBits.EPC,
																								LockBits.EPC_PERM | LockBits.EPC), EPC_PERMAUNLOCK(
																										LockBits.EPC_PERM | LockBits.EPC,
																										LockBits.EPC_PERM), TID_LOCK(LockBits.TID_PERM | LockBits.TID,
																												LockBits.TID), TID_UNLOCK(LockBits.TID_PERM | LockBits.TID,
																														0), TID_PERMALOCK(
																																LockBits.TID_PERM | LockBits.TID,
																																LockBits.TID_PERM | LockBits.TID), TID_PERMAUNLOCK(
																																		LockBits.TID_PERM | LockBits.TID,
																																		LockBits.TID_PERM), USER_LOCK(
																																				LockBits.USER_PERM | LockBits.USER,
																																				LockBits.USER), USER_UNLOCK(LockBits.USER_PERM
																																						| LockBits.USER,
																																						0), USER_PERMALOCK(
																																								LockBits.USER_PERM | LockBits.USER,
																																								LockBits.USER_PERM | LockBits.USER), USER_PERMAUNLOCK(
																																										LockBits.USER_PERM | LockBits.USER,
																																										LockBits.USER_PERM);

		private int	value;
		private int	mask;

		/**
		 * Takes the mask first and the value second, so each constant above lists its mask before
		 * its value.
		 */
		private LOCK(int mask, int value) {
			this.mask = mask;
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public int getMask() {
			return this.mask;
		}
	}

	/**
	 * Keys are the exact constant names, so a lookup finds the same constant as LOCK.valueOf. For
	 * an unknown or wrongly cased name it returns null instead of throwing. With all twenty
	 * actions added, an initial capacity of 20 gives 32 buckets and a resize threshold of 24, so
	 * filling the map causes no rehash.
	 */
	public static Map<String, LOCK> nameToLockAction = new HashMap<String, LOCK>(20);

	static {
		nameToLockAction.put("KILL_LOCK", LOCK.KILL_LOCK);
		nameToLockAction.put("KILL_UNLOCK", LOCK.KILL_UNLOCK);
		nameToLockAction.put("KILL_PERMALOCK", LOCK.KILL_PERMALOCK);
		nameToLockAction.put("KILL_PERMAUNLOCK", LOCK.KILL_PERMAUNLOCK);
		nameToLockAction.put("ACCESS_LOCK", LOCK.ACCESS_LOCK);
		nameToLockAction.put("ACCESS_UNLOCK", LOCK.ACCESS_UNLOCK);
		nameToLockAction.put("ACCESS_PERMALOCK", LOCK.ACCESS_PERMALOCK);
		nameToLockAction.put("ACCESS_PERMAUNLOCK", LOCK.ACCESS_PERMAUNLOCK);
		nameToLockAction.put("EPC_LOCK", LOCK.EPC_LOCK);
		nameToLockAction.put("EPC_UNLOCK", LOCK.EPC_UNLOCK);
		nameToLockAction.put("EPC_PERMALOCK", LOCK.EPC_PERMALOCK);
		nameToLockAction.put("EPC_PERMAUNLOCK", LOCK.EPC_PERMAUNLOCK);
		nameToLockAction.put("TID_LOCK", LOCK.TID_LOCK);
		nameToLockAction.put("TID_UNLOCK", LOCK.TID_UNLOCK);
		nameToLockAction.put("TID_PERMALOCK", LOCK.TID_PERMALOCK);
		nameToLockAction.put("TID_PERMAUNLOCK", LOCK.TID_PERMAUNLOCK);
		nameToLockAction.put("USER_LOCK", LOCK.USER_LOCK);
		nameToLockAction.put("USER_UNLOCK", LOCK.USER_UNLOCK);
		nameToLockAction.put("USER_PERMALOCK", LOCK.USER_PERMALOCK);
		nameToLockAction.put("USER_PERMAUNLOCK", LOCK.USER_PERMAUNLOCK);
	}

	/**
	 * Compares case-insensitively against the value strings of eighteen regions. Any other input,
	 * including null, logs a warning and returns def, since equalsIgnoreCase(null) is false. For
	 * example, "brazil" gives BRAZIL, while "FCC_915_921" returns def because it is not among the
	 * names checked.
	 */
	public static REGION regionFromString(String region, REGION def) {

		if (REGION.ETSI.getValue().equalsIgnoreCase(region)) {

			return REGION.ETSI;

		} else if (REGION.FCC.getValue().equalsIgnoreCase(region)) {

			return REGION.FCC;

		} else if (REGION.AUSTRALIA.getValue().equalsIgnoreCase(region)) {

			return REGION.AUSTRALIA;

		} else if (REGION.CHINA.getValue().equalsIgnoreCase(region)) {

			return REGION.CHINA;

		} else if (REGION.CHINA2.getValue().equalsIgnoreCase(region)) {

			return REGION.CHINA2;

		} else if (REGION.JAPAN.getValue().equalsIgnoreCase(region)) {

			return REGION.JAPAN;

		} else if (REGION.ISRAEL.getValue().equalsIgnoreCase(region)) {

			return REGION.ISRAEL;

		} else if (REGION.KOREA.getValue().equalsIgnoreCase(region)) {

			return REGION.KOREA;

		} else if (REGION.MALAYSIA.getValue().equalsIgnoreCase(region)) {

			return REGION.MALAYSIA;

		} else if (REGION.SINGAPORE.getValue().equalsIgnoreCase(region)) {

			return REGION.SINGAPORE;

		} else if (REGION.NEW_ZEALAND.getValue().equalsIgnoreCase(region)) {

			return REGION.NEW_ZEALAND;

		} else if (REGION.BRAZIL.getValue().equalsIgnoreCase(region)) {

			return REGION.BRAZIL;

		} else if (REGION.CHILE_915_928.getValue().equalsIgnoreCase(region)) {

			return REGION.CHILE_915_928;

		} else if (REGION.CHILE_915_928_NANO.getValue().equalsIgnoreCase(region)) {

			return REGION.CHILE_915_928_NANO;

		} else if (REGION.TAIWAN.getValue().equalsIgnoreCase(region)) {

			return REGION.TAIWAN;

		} else if (REGION.PERU.getValue().equalsIgnoreCase(region)) {

			return REGION.PERU;

		} else if (REGION.OPEN.getValue().equalsIgnoreCase(region)) {

			return REGION.OPEN;

		} else if (REGION.MOROCCO.getValue().equalsIgnoreCase(region)) {

			return REGION.MOROCCO;

		} else{

			log.warn("Unknown region: " + region);
			return def;
		}

	}


	/**
	 * Matches the int against each BANK code. For example, 2 gives TID, while 7 logs "Unknown
	 * bank: 7" and returns def, which is null if the caller passes null.
	 */
	public static BANK bankFromInt(int bank, BANK def) {

		if (BANK.EPC.getValue() == bank) {

			return BANK.EPC;

		} else if (BANK.RESERVED.getValue() == bank) {

			return BANK.RESERVED;

		} else if (BANK.TID.getValue() == bank) {

			return BANK.TID;

		} else if (BANK.USER.getValue() == bank){

			return BANK.USER;

		} else {

			log.warn("Unknown bank: " + bank);
			return def;

		}

	}

	/**
	 * Takes a string despite the name. Matching is exact and case-sensitive, so "S1" and "1" give
	 * S1, but "s1" or " 1" log a warning and return def. Null matches nothing and also returns
	 * def.
	 */
	public static SESSION sessionFromInt(String session, SESSION def) {

		if (SESSION.S0.getValue().equals(session) || "0".equals(session)) {

			return SESSION.S0;

		} else if(SESSION.S1.getValue().equals(session) || "1".equals(session)){

			return SESSION.S1;

		} else if(SESSION.S2.getValue().equals(session) || "2".equals(session)){

			return SESSION.S2;

		} else if (SESSION.S3.getValue().equals(session) || "3".equals(session)) {

			return SESSION.S3;

		} else {

			log.warn("Unknown session: " + session);
			return def;

		}

	}

	/**
	 * Same lookup with Defaults.session, S1, as the fallback, so it never returns null.
	 */
	public static SESSION sessionFromInt(String session) {

		return sessionFromInt(session, Defaults.session);

	}

	/**
	 * Resolution by string, and the result for unknown or null input, is left to
	 * EnumUtil.getEnumForString. The cast assumes it returns a constant of the requested enum.
	 */
	public static ENCODING encodingFromString(String encoding) {
		return (ENCODING) EnumUtil.getEnumForString(ENCODING.class, encoding);
	}

	public static TARI tariFromString(String tari) {

		return (TARI) EnumUtil.getEnumForString(TARI.class, tari);
	}

	public static BLF blfFromString(String blf) {

		return (BLF) EnumUtil.getEnumForString(BLF.class, blf);
	}


	/**
	 * Tries a number first: "10" parses to 10 and returns Q_10, and "-1" returns Q_DYNAMIC. A
	 * number with no matching constant, such as "0" or "16", returns null at once without trying
	 * names. The name lookup runs only when parsing fails, as for "Q_10" or null, since
	 * Integer.parseInt(null) throws NumberFormatException.
	 */
	public static Q qFromString(String q) {

		// Q number. I.e. 10
		try{
			int iq = Integer.parseInt(q);
			for(Q e : Q.values()) {
				if (e.value == iq) {
					return e;
				}
			}
			return null;
		}catch(NumberFormatException ne) {
			// not a number, resolved by name below
		}
		// Q name or Int name  I.e. Q_10
		return (Q) EnumUtil.getEnumForString(Q.class, q);
	}

	/**
	 * Prints the conversions traced in qFromString, two by number and two by name, as a manual
	 * check.
	 */
	public static void main(String[] args) {

		System.out.println("10: " + qFromString("10"));
		System.out.println("Q10: " + qFromString("Q_10"));
		System.out.println("-1: " + qFromString("-1"));
		System.out.println("Q_DYNAMIC: " + qFromString("Q_DYNAMIC"));
	}

	/**
	 * Unlike bankFromInt, this logs no warning and takes no default argument. An input of 5
	 * returns whatever Defaults.truncate holds at the time of the call.
	 */
	public static TRUNCATE_ACTION truncateFromInt(int truncate) {

		if (TRUNCATE_ACTION.UNSPECIFIED.getValue() == truncate) {

			return TRUNCATE_ACTION.UNSPECIFIED;

		} else if (TRUNCATE_ACTION.DO_NOT_TRUNCATE.getValue() == truncate) {

			return TRUNCATE_ACTION.DO_NOT_TRUNCATE;

		} else if (TRUNCATE_ACTION.TRUNCATE.getValue() == truncate) {

			return TRUNCATE_ACTION.TRUNCATE;

		} else {

			return Defaults.truncate;

		}
	}

	/**
	 * Matches exactly and case-sensitively against A, AB, B and SINGLE_WITH_SUPRESSION only. Any
	 * other string, including null, returns Defaults.target, which is A, without a warning.
	 */
	public static TARGET targetFromString(String target) {

		if (TARGET.A.getValue().equals(target)) {

			return TARGET.A;

		} else if (TARGET.AB.getValue().equals(target)) {

			return TARGET.AB;

		} else if (TARGET.B.getValue().equals(target)) {

			return TARGET.B;

		} else if (TARGET.SINGLE_WITH_SUPRESSION.getValue().equals(target)) {

			return TARGET.SINGLE_WITH_SUPRESSION;

		} else {

			return Defaults.target;

		}
	}

	/**
	 * A common subset required by the Select command for Filter and Select classes.
	 */
	public interface Select extends TagFilter {
		public boolean isActive();

	}

	/**
	 * Pairs a base region with its carrier list and is built by REGION's constant declarations
	 * through the package-private constructor.
	 */
	public static class SubBand{
		private REGION region;
		private int[] carriers;

		SubBand(REGION r, int[] carriers) {
			// Keeps sub-bands one level deep by rejecting a base that has its own SubBand. This
			// runs while REGION loads, so the exception would stop the enum from initializing.
			if (r.getSubBand() != null) {
				throw new RuntimeException("A sub-band base region[" + r + "] cannot be a sub-band.");
			}
			this.region = r;
			this.carriers = carriers;

		}

		public REGION getRegion() {
			return region;
		}

		/**
		 * Returns the array passed to the constructor, with its entries in their declared order.
		 */
		public int[] getCarriers() {
			return carriers;
		}
	}

	/**
	 * The private constructor prevents instances, so members are read statically. Most are final,
	 * but tagPopulation, tagTransitTime and truncate can be reassigned. A new truncate changes
	 * what truncateFromInt returns for unknown codes from then on.
	 */
	public static class Defaults {
		private Defaults() {

		}

		public static final TARI tari = EpcGen2.TARI.TARI12_5;
		public static final BLF blf = EpcGen2.BLF.BLF250;
		public static final ENCODING encoding = EpcGen2.ENCODING.M4;

		public static final REGION region = EpcGen2.REGION.ETSI;

		/**
		 * sessionFromInt(String) falls back to this value.
		 */
		public static final SESSION session = EpcGen2.SESSION.S1;
		/**
		 * targetFromString falls back to this value for any unmatched string.
		 */
		public static final TARGET target = EpcGen2.TARGET.A;

		/**
		 * Q_DYNAMIC carries -1, the only Q constant outside the range 1 to 15.
		 */
		public static final Q defaultQ = Q.Q_DYNAMIC;

		public static final EpcGen2Configuration.RFControl rfControl = new EpcGen2Configuration.RFControl(EpcGen2.ENCODING.M2, EpcGen2.TARI.TARI12_5, EpcGen2.BLF.BLF250, false);

		public static final EpcGen2Configuration.Filter filter = new EpcGen2Configuration.Filter(EpcGen2.BANK.EPC, 0, 0, new byte[0], EpcGen2.TRUNCATE_ACTION.UNSPECIFIED);

		public static final int q = 64;
		public static int tagPopulation = 32;
		public static int tagTransitTime = 1000;
		public static TRUNCATE_ACTION truncate = TRUNCATE_ACTION.UNSPECIFIED;

	}

}
