/*
 * Describes a write of 16-bit words into one memory bank at an offset, with an access password.
 * Data travels as hex text that HexStringX parses to a short array and prints back. toXMap writes
 * a hex "password" entry besides the parent's "accessPassword" int, and fromXMap reads that entry
 * after the parent, so it decides the final password.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.protocol.EpcGen2.BANK;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.EnumUtil;
import net.ihg.util.HexStringX;
import net.ihg.util.ObjectHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class WriteDataOp 
extends PasswordOpSupport {
	private int offset;
	private short[] data;
	private BANK bank;

	/**
	 * Defaults to the EPC bank at offset 2, with no data and password 0.
	 */
	public WriteDataOp () {
		this( BANK.EPC, 2, null, 0);
	}
	
	public WriteDataOp (BANK bank, int offset, short[] data, int password) {
		super(password);
		this.offset = offset;
		this.data = data;
		this.bank = bank;
		this.password = password;
	}

	public WriteDataOp (BANK bank, int offset, short[] data) {
		// Passes -1 as the password.
		this( bank, offset, data, -1 );
	}
	
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		String s = ch.getString("data");
		// "data" is read without an empty check, so an absent value goes straight to
		// getShortArrayFromHexString.
		data = HexStringX.getShortArrayFromHexString(s);
		String tmp = ch.getString("offset", "");
		// Uses the same offset rule as ReadDataOp: only a lowercase "0x" prefix takes the hex
		// path, and anything else is read as a decimal integer with default 0.
		if (tmp.startsWith("0x")) {
			offset = HexStringX.getIntFromPairOfChars(tmp.substring(2));
		} else {
			offset = ch.getInt("offset", 0);
		}
		bank = (BANK) EnumUtil.getEnumForString(BANK.class, ch.getString("bank"));
	}

	public BANK getBank( ) {
		return bank;
	}

	public int getOffset( ) {
		return offset;
	}

	public short[] getData( ) {
		return data;
	}

	/* (non-Javadoc)
	 * @see com.welmevio.spec.op.PasswordOp#getAccessPassword()
	 */
	public int getAccessPassword() {
		return password;
	}

    public Map toXMap() {
        Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this));
		XMLMarshallableUtil.setEnum(m, "bank", bank);
		XMLMarshallableUtil.setInt(m, "offset", offset);
		XMLMarshallableUtil.setString(m, "data", HexStringX.printShortHex(data));
		XMLMarshallableUtil.setString(m, "password", HexStringX.printHex(password));
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		bank = (BANK) XMLMarshallableUtil.getEnum(m, "bank", BANK.class);
		offset = XMLMarshallableUtil.getInt(m, "offset");

		String s = XMLMarshallableUtil.getString(m, "data");
		data = HexStringX.getShortArrayFromHexString(s);

		try {
			// A missing "password" falls back to 0 through figureOutInteger, and errors become
			// InvalidFormatException.
			this.password = ObjectHelper.figureOutInteger(XMLMarshallableUtil.getString(m, "password"),0);
		} catch (Exception e) {
			throw new InvalidFormatException(e.getMessage(), e);
		}
	}

}
