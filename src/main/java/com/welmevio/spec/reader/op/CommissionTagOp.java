/*
 * Holds the values for commissioning one tag: the EPC bytes, the current access password, and the
 * new access and kill passwords. Values come from the four-argument constructor or from fromXMap.
 * toXMap writes them back under the keys fromXMap reads, with passwords as TagUtil hex text and
 * the EPC as HexStringX hex. Through PasswordOp and KillPasswordOp it reports the new passwords,
 * while the current one is reachable only through getCurrentAccessPassword.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.op.KillPasswordOp;
import com.welmevio.spec.op.PasswordOp;
import com.welmevio.util.TagUtil;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.HexStringX;
import net.ihg.util.ObjectHelper;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class CommissionTagOp  
extends RFIDOpSupport 
implements PasswordOp, KillPasswordOp {
	private int currentAccessPassword;
	private int newAccessPassword;
	private int newKillPassword;
	/**
	 * Set only by the four-argument constructor or fromXMap, so the no-argument constructor leaves
	 * it null.
	 */
	private byte[] epc;

	public CommissionTagOp() {
		super( );
	}

	public CommissionTagOp(int currentAccessPassword, byte[] epc, int newAccessPassword, int newKillPassword) {
		this.epc = epc;
		this.currentAccessPassword = currentAccessPassword;
		this.newAccessPassword = newAccessPassword;
		this.newKillPassword = newKillPassword;
	}

	public byte[ ] getEpc() {
		return epc;
	}

	/**
	 * This method is used when a user need to change the tag's password, and the current tag password is not
	 * 0x00000000 (the default case).
	 * 
	 * @return int.
	 */
	public int getCurrentAccessPassword( ) {
		return currentAccessPassword;
	}

	/* (non-Javadoc)
	 * @see com.welmevio.spec.op.PasswordOp#getAccessPassword()
	 */
	public int getAccessPassword( ) {
		// Returns the new access password, not the current one, so callers going through
		// PasswordOp see the value to be written.
		return newAccessPassword;
	}

	/* (non-Javadoc)
	 * @see com.welmevio.spec.op.KillPasswordOp#getKillPassword()
	 */
	public int getKillPassword( ) {
		return newKillPassword;
	}
    
    public Map toXMap() {
        Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this));
		try {
    		XMLMarshallableUtil.setString(m, "newAccessPwd", TagUtil.getPasswordHex(newAccessPassword));
    		XMLMarshallableUtil.setString(m, "newKillPwd", TagUtil.getPasswordHex(newKillPassword));
    		XMLMarshallableUtil.setString(m, "accessPwd", TagUtil.getPasswordHex(currentAccessPassword));
		} catch (Exception e) {
			// A failure while formatting any password is rethrown unchecked, so toXMap declares no
			// exception.
			throw new RuntimeException(e);
		}
		XMLMarshallableUtil.setString(m, "epc", HexStringX.printHex(epc));
		return m;
    }
    
    public void fromXMap(Map m) throws InvalidFormatException {
    	super.fromXMap(m);
    	String tmp;
    	try {
        	tmp = XMLMarshallableUtil.getString(m, "epc");
        	// Unlike the passwords below, the EPC has no empty check, so whatever
        	// getArrayFromHexString does with an absent value applies.
        	epc = HexStringX.getArrayFromHexString(tmp);
        	tmp = XMLMarshallableUtil.getString(m, "newKillPwd"); 
        	// A missing or void entry falls back to 0, and the same rule holds for each of the
        	// three password keys.
        	if (ObjectHelper.isVoid(tmp)) {
        		newKillPassword = 0;
        	} else {
        		newKillPassword = TagUtil.getIntFromPassword(tmp);
        	}
        	tmp = XMLMarshallableUtil.getString(m, "newAccessPwd"); 
        	if (ObjectHelper.isVoid(tmp)) {
        		newAccessPassword = 0;
        	} else {
        		newAccessPassword = TagUtil.getIntFromPassword(tmp);
        	}
        	tmp = XMLMarshallableUtil.getString(m, "accessPwd");
        	if (ObjectHelper.isVoid(tmp)) {
        		currentAccessPassword = 0;
        	} else {
        		currentAccessPassword = TagUtil.getIntFromPassword(tmp);
        	}
		} catch (Exception e) {
			// Any parsing error, including one from the EPC, surfaces as InvalidFormatException
			// with the original message and cause.
			throw new InvalidFormatException(e.getMessage(), e);
		}
	}
    
    public static void main(String[] args) {
    	try {
			// Prints the hex form TagUtil gives for a sample integer, and exceptions are
			// swallowed.
			System.out.println("Password[12345678] 0x" + TagUtil.getPasswordHex( 12345678 ) );
		} catch ( Exception e ) {
		}


	}
}
