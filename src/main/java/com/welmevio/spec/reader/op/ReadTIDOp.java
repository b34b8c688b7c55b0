/*
 * Describes a TID read by word length and word offset, plus the inherited access password. The
 * values pass through a byte cast in onInit, in fromXMap and, for the offset, in the constructor,
 * so values outside -128..127 wrap; for example, 200 becomes -56.
 */
package com.welmevio.spec.reader.op;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class ReadTIDOp 
extends PasswordOpSupport {
    private int wordLength;
    private int wordOffset;

	/**
	 * Chains with offset 0 and password 0, and the no-argument constructor passes length 2.
	 */
	public ReadTIDOp (byte wordLength) {
		this(wordLength, 0, 0);
	}
	
	public ReadTIDOp (int wordLength, int offset, int password) {
		super ( password );
		this.wordLength = wordLength;
		this.wordOffset = (byte) offset;
	}
	public ReadTIDOp () {
		this((byte)2);
	}
	
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		wordLength = (byte) ch.getInt("wordLength", 2);
		// The configuration defaults differ from the constructors: the length is still 2, but the
		// offset is 3 instead of 0.
		wordOffset = (byte) ch.getInt("wordOffset", 3);
	}

	public int getWordLength() {
		return wordLength;
	}
	
	public int getWordOffset() {
		return wordOffset;
	}

    public Map toXMap() {
        Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this));
		XMLMarshallableUtil.setInt(m, "wordLength", wordLength);
		XMLMarshallableUtil.setInt(m, "wordOffset", wordOffset);
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		wordLength = (byte) XMLMarshallableUtil.getInt(m, "wordLength");
		wordOffset = (byte) XMLMarshallableUtil.getInt(m, "wordOffset");
	}

}
