/*
 * Builds the mask and action words of a lock operation and carries the access password inherited
 * from PasswordOpSupport. The words come either from LOCK values or from explicit integers in
 * configuration or a map. initLocks is the one place LOCK values are merged, and both the varargs
 * constructor and fromXMap feed it.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.spec.protocol.EpcGen2.LOCK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.ObjectHelper;
import net.ihg.util.StringUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class LockOp extends PasswordOpSupport {
	private int mask;

	private int action;

	public LockOp () {
		super();
	}

	
	public LockOp ( int password, LOCK ... locks ) {
		super( password );
		initLocks( locks );
	}
	
	private void initLocks( LOCK[ ] locks ) {
		short _mask = 0;
		short _action = 0;
		// Each lock adds its mask bits and writes its value only inside them, so a later lock wins
		// where masks overlap. For example, A (mask 0x3, value 0x1) then B (mask 0x2, value 0x2)
		// give mask 0x3 and action 0x1, then 0x1 & ~0x2 = 0x1, then 0x1 | 0x2 = 0x3.
		for(LOCK la : locks) {
			// applying mask 
			_mask |= la.getMask();
			
			// clear the bits covered by this lock's mask
			_action &= ~la.getMask();
			
			// set the requested value within the mask
			_action |= la.getValue() & la.getMask(); 
		}
		// The results are built in short locals, so only 16 bits survive, and a set top bit
		// sign-extends when stored in the int fields.
		mask = _mask;
		action = _action;
	}
	
	public void onInit() {
		super.onInit();
		ConfigurationHelper ch = getConfigurationHelper();
		// This runs after super.onInit, so "accessPwd" replaces whatever the parent read from
		// "passwordHex".
		password = ch.getInt("accessPwd", 0);
		mask = ch.getInt("mask", 0);
		action = ch.getInt("action", 0);
	}

	public int getMask( ) {
		return mask;
	}

	public int getAction( ) {
		return action;
	}
	
    public Map toXMap() {
        Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this));
		XMLMarshallableUtil.setInt(m, "mask", mask);
		XMLMarshallableUtil.setInt(m, "action", action);
		// Written alongside the parent's "accessPassword" key, and fromXMap reads this one last,
		// so it wins.
		XMLMarshallableUtil.setInt(m, "accessPwd", password);
		return m;
     }

	public void fromXMap( Map m ) throws InvalidFormatException {
		super.fromXMap(m);
		mask = XMLMarshallableUtil.getInt(m, "mask");
		action = XMLMarshallableUtil.getInt(m, "action");
		try {
			password = ObjectHelper.figureOutInteger(XMLMarshallableUtil.getString(m, "accessPwd"), 0);
		} catch (Exception e) {
			throw new InvalidFormatException(e.getMessage(), e);
		}
		// When any name in this comma-separated list resolves, the list replaces the mask and
		// action read above. Unknown names are skipped, and if none resolve the explicit values
		// stand.
		String locks = XMLMarshallableUtil.getString(m, "locks");
		if (!ObjectHelper.isVoid(locks)) {
			List<LOCK> real;
			List<String> l  = StringUtil.toList(locks, ",");
			real = new ArrayList<LOCK>();
			LOCK tmp;
			for (String lock :l) {
				tmp = EpcGen2.nameToLockAction.get(lock);
				if (tmp != null) {
					real.add(tmp);
				}
			}
			if (real.size() > 0) {
				initLocks(real.toArray(new LOCK[real.size()]));
			}
		}
	}

	
}
