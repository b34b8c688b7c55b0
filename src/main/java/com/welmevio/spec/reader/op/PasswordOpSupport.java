/*
 * Shared base for ops that carry one access password, kept in a protected field that subclasses
 * also assign. The password is written as an int under "accessPassword" and read back as text
 * through figureOutInteger, with 0 as the fallback. Subclass onInit methods run this first and may
 * then overwrite the password.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.op.PasswordOp;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.ObjectHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class PasswordOpSupport 
extends RFIDOpSupport 
implements PasswordOp {
	protected int password;
	
	public PasswordOpSupport () {
		this(0);
	}

	public PasswordOpSupport (int password) {
		this.password = password;
	}

	@Override
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		try {
			String passwordHex = ch.getString("passwordHex", "0x12345678");
			// A configuration problem does not fail initialization: the stack trace is printed and
			// the password is reset to 0.
			password = ObjectHelper.figureOutInteger(passwordHex, 0);
		} catch (Exception e) {
			e.printStackTrace();
			password = 0;
		}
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
		XMLMarshallableUtil.setInt(m, "accessPassword", password);
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		try {
			this.password = ObjectHelper.figureOutInteger(XMLMarshallableUtil.getString(m, "accessPassword"), 0);
		} catch (Exception e) {
			throw new InvalidFormatException(e.getMessage(), e);
		}
	}
	

}
