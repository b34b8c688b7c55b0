/*
 * Holds an enable flag and an access password for an NXP EAS change, set by a constructor, by
 * configuration or by a map.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.op.PasswordOp;
import com.welmevio.util.TagUtil;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.ObjectHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class NXP_EASChange 
extends NXP_Op 
implements PasswordOp {
	private boolean enable;
	private int password;
	
	/**
	 * Defaults to disabled with password 0, although the configuration default for enable in
	 * onInit is true.
	 */
	public NXP_EASChange () {
		this(false,0);
	}
	
	public NXP_EASChange (boolean enable, int password) {
		this.enable = enable;
		this.password = password;
	}
	
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		enable = ch.getBoolean("enable", true);
		password = ch.getInt("accessPwd", 0);
	}

	
	public boolean getEnable() {
		return enable;
	}
	
	/* (non-Javadoc)
	 * @see com.welmevio.spec.op.PasswordOp#getAccessPassword()
	 */
	public int getAccessPassword() {
		return password;
	}
	
    public Map toXMap() {
        Map m = super.toXMap();
		XMLMarshallableUtil.setBoolean(m, "enable", enable);
		// The hex string set next replaces this int under the same key, so the map carries the hex
		// form that fromXMap parses.
		XMLMarshallableUtil.setInt(m, "accessPwd", password);
		try {
			XMLMarshallableUtil.setString(m, "accessPwd", TagUtil.getPasswordHex(password));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		enable = XMLMarshallableUtil.getBoolean(m, "enable");
		try {
			String tmp = XMLMarshallableUtil.getString(m, "accessPwd");
			// A missing or void password becomes 0, and any parse failure is rethrown as
			// InvalidFormatException.
			if (ObjectHelper.isVoid(tmp)) {
				password = 0;
			} else {
				password = TagUtil.getIntFromPassword(tmp);
			}
		} catch (Exception e) {
			throw new InvalidFormatException(e.getMessage(), e);
		}
	}
}
