/*
 * Holds a select criterion (memory bank, bit pointer, bit length, mask and invert flag) and
 * applies it to tags through TagDataUtil.matches. The values come from the constructor, from
 * configuration in onInit, or from fromXMap. All three paths go through init, which checks the
 * values and keeps its own copy of the mask, and toXMap writes the same fields back. The public
 * fields and the setters bypass these checks.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;
import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.util.TagDataUtil;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.HexStringX;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class SelectTagFilter extends TagFilterSupport {

	public boolean invert;
	public EpcGen2.BANK bank;
	public int bitPointer;
	public int bitLength;
	/**
	 * After init, this holds a copy of the given array, but setMask stores the caller's array
	 * itself.
	 */
	public byte[] mask;

	// looks up the class factory entry when the class is loaded
	static {
		ClassFactoryUtil.getObject("SELECT_TAG_FILTER");
	};

	public SelectTagFilter() {
		super();
	}

	public SelectTagFilter(boolean invert, EpcGen2.BANK bank,
			int bitPointer, int bitLength, byte[] mask) {
		init(invert, bank, bitPointer, bitLength, mask);
	}

	public void setMask(byte[] mask) {
		this.mask = mask;
	}

	public int getBitPointer() {
		return this.bitPointer;
	}

	public void setBitPointer(int bitPointer) {
		this.bitPointer = bitPointer;
	}

	public int getBitLength() {
		return this.bitLength;
	}

	public void setBitLength(int bitLength) {
		this.bitLength = bitLength;
	}

	private void init(boolean invert, EpcGen2.BANK bank,
			int bitPointer,
			int bitLength, byte[] mask) {
		this.invert = invert;

		// A bank may be missing only when no bits are compared, that is, when bitLength is zero or
		// less.
		if (bank == null && bitLength > 0)
			throw new RuntimeException("BANK_NOT_DEFINED");

		// The RESERVED bank is always refused, even when bitLength is zero.
		if (bank == EpcGen2.BANK.RESERVED)
			throw new RuntimeException(
					"Gen2 Select may not operate on reserved memory bank");

		// The mask must cover bitLength bits. For example, a 2-byte mask gives 16 bits, so a
		// bitLength of 17 throws while 16 passes.
		if (mask != null && mask.length * 8 < bitLength)
			throw new RuntimeException("MASKLENGTH_AND_MASK_LENGTH_MISMATCH");
		this.bank = bank;
		this.bitPointer = bitPointer;
		this.bitLength = bitLength;

		// Never want to be affected by caller changing the mask
		this.mask = mask == null ? null : mask.clone();
	}

	public void onInit() {
		super.onInit();

		ConfigurationHelper ch = getConfigurationHelper();

		boolean invert = ch.getBoolean("invert", false);
		String tmp = ch.getString("bank");
		EpcGen2.BANK bank = null;
		if (tmp != null)
			bank = EpcGen2.BANK.valueOf(tmp);
		int bitPointer = ch.getInt("bitPointer", 0);
		int bitLength = ch.getInt("bitLength", 0);
		tmp = ch.getString("mask");
		byte[] mask = null;
		// The "mask" setting is parsed from a hex string into bytes.
		if (tmp != null)
			mask = HexStringX.getArrayFromHexString(tmp);

		// Checks run only after all settings are read, so any invalid combination makes the whole
		// onInit throw.
		init(invert, bank, bitPointer, bitLength, mask);
	}

	public boolean accepts(TagData tag) {
		return TagDataUtil.matches(invert, tag, bank, bitPointer, bitLength,
				mask);
	}

	public Map toXMap() {
		Map m = super.toXMap();

		XMLMarshallableUtil.setBoolean(m, "invert", invert);
		XMLMarshallableUtil.setEnum(m, "bank", bank);
		XMLMarshallableUtil.setInt(m, "bitPointer", bitPointer);
		XMLMarshallableUtil.setInt(m, "bitLength", bitLength);
		// The mask is written as printed hex, which fromXMap parses back into bytes.
		XMLMarshallableUtil.setString(m, "mask", HexStringX.printHex(mask));

		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);

		String tmp = XMLMarshallableUtil.getString(m, "mask");
		byte[] mask = HexStringX.getArrayFromHexString(tmp);
		int bitPointer = XMLMarshallableUtil.getInt(m, "bitPointer");
		int bitLength = XMLMarshallableUtil.getInt(m, "bitLength");
		boolean invert = XMLMarshallableUtil.getBoolean(m, "invert", false);
		EpcGen2.BANK bank = (EpcGen2.BANK) XMLMarshallableUtil.getEnum(m,
				"bank",
				EpcGen2.BANK.class);

		// The deserialized values go through the same checks as the constructor and onInit.
		init(invert, bank, bitPointer, bitLength, mask);
	}

	public boolean isActive() {
		return true;
	}

}
