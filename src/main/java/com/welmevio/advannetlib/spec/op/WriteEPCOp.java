/*
 * Describes an RFID op that writes a new EPC, carrying a password through PasswordOpSupport plus
 * the new EPC and an antenna port. The byte-array constructor converts both EPCs to hex with
 * TagUtil and then delegates to the string constructor.
 */
package com.welmevio.advannetlib.spec.op;

import com.welmevio.spec.op.RFIDOp;
import com.welmevio.spec.reader.op.PasswordOpSupport;
import com.welmevio.util.TagUtil;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * Set/Overwrite the EPC
 *
 */

public class WriteEPCOp extends PasswordOpSupport implements RFIDOp {

    static {
	// Runs once, when the class is first initialized.
	ClassFactoryUtil.getObject("OP_WRITE_EPC");
    }

    private String newEPC; 
    private int antennaPort; 

    public WriteEPCOp() {
    }

    public WriteEPCOp(String oldEPC, String newEPC, int password, int antennaPort) {
	super(password);
	this.newEPC = newEPC;
	this.antennaPort = antennaPort;
    }
    
    public WriteEPCOp(byte[] oldEPC, byte[] newEPC, int password, int antennaPort) {
	this(TagUtil.toHex(oldEPC), TagUtil.toHex(newEPC), password, antennaPort);
    }

    public Map toXMap() {

	Map m = super.toXMap();
	
	// The key is "epc", not "newEPC", so readers of this map must use that name.
	XMLMarshallableUtil.setString(m, "epc", newEPC);
	XMLMarshallableUtil.setInt(m, "antennaPort", antennaPort);

	return m;

    }

    public void fromXMap(Map m) throws InvalidFormatException {
    }

}
