/*
 * Carries the kill password for a kill operation as an int. It is serialized as hex text under
 * "killPwd" through TagUtil in both directions.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.op.KillPasswordOp;
import com.welmevio.util.TagUtil;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class KillTagOp  
extends RFIDOpSupport 
implements KillPasswordOp {
	private int killPassword;
	
	public KillTagOp ( ) {
		super();
	}
	
	public KillTagOp ( int killPassword ) {
		this.killPassword =  killPassword;
	}
	
	public int getKillPassword( ) {
		return killPassword;
	}
    
    /**
     * Lets the password be set after construction, for example when the no-argument constructor
     * left it at 0.
     */
    public void setKillPass( int pass ) {
    	killPassword = pass;
    }
	
    public Map toXMap() {
        Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this));
		try {
    		XMLMarshallableUtil.setString(m, "killPwd", TagUtil.getPasswordHex(killPassword));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return m;
    }

    public void fromXMap(Map m) throws InvalidFormatException {
    	super.fromXMap(m);
    	try {
    		String tmp = XMLMarshallableUtil.getString(m, "killPwd");
    		// There is no empty check here: an absent "killPwd" goes straight to
    		// getIntFromPassword, and any exception becomes InvalidFormatException.
    		killPassword = TagUtil.getIntFromPassword(tmp);
		} catch (Exception e) {
			throw new InvalidFormatException(e.getMessage(), e);
		}
	}

}
