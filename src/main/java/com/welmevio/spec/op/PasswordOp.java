package com.welmevio.spec.op;

/**
 * PasswordOp - Operation that defines the Access password of an RFID TAG
 * 
 */
public interface PasswordOp extends RFIDOp {
	
	/**
	 * Returned as an int, so it holds at most 32 bits.
	 */
	public int getAccessPassword();
}
