/*
 * Describes a read of a given length at an offset in one memory bank, with the access password
 * from PasswordOpSupport. Values come from the constructors, from configuration in onInit, or from
 * a map whose keys match what toXMap writes.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.protocol.EpcGen2.BANK;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.EnumUtil;
import net.ihg.util.HexStringX;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class ReadDataOp 
extends PasswordOpSupport {
	private int offset;
	private int length;
	private BANK bank;

	/**
	 * Leaves bank null and offset and length at 0 until onInit or fromXMap runs.
	 */
	public ReadDataOp () {
		super();
	}
	
	public ReadDataOp ( BANK bank, int offset, int length ) {
		this(bank, offset, length, 0);
	}
	
	public ReadDataOp ( BANK bank, int offset, int length, int password ) {
		super ( password );
		this.offset = offset;
		this.length = length;
		this.bank = bank;
	}
	
	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		String tmp = ch.getString("offset", "");
		// Only a lowercase "0x" prefix selects the hex path, which hands the rest, such as "1A"
		// from "0x1A", to getIntFromPairOfChars. An absent offset yields "" and so takes the
		// decimal path with default 0.
		if (tmp.startsWith("0x")) {
			offset = HexStringX.getIntFromPairOfChars(tmp.substring(2));
		} else {
			offset = ch.getInt("offset", 0);
		}
		length = ch.getInt("length", 0);
		bank =(BANK) EnumUtil.getEnumForString(BANK.class, ch.getString("bank"));
	}
	
	public BANK getBank( ) {
		return bank;
	}

	public int getOffset( ) {
		return offset;
	}

	public int getLength( ) {
		return length;
	}

    public Map toXMap() {
        Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this));
		XMLMarshallableUtil.setEnum(m, "bank", bank);
		XMLMarshallableUtil.setInt(m, "offset", offset);
		XMLMarshallableUtil.setInt(m, "length", length);
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		bank = (BANK) XMLMarshallableUtil.getEnum(m, "bank", BANK.class);
		offset = XMLMarshallableUtil.getInt(m, "offset");
		length = XMLMarshallableUtil.getInt(m, "length");
	}
	

}
