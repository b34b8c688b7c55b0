package com.welmevio.spec.op;

/**
 * KillPasswordOp - Operation that defines the Kill password of an RFID TAG
 * 
 */
public interface KillPasswordOp extends RFIDOp {
	
	/**
	 * Returned as an int, so it holds at most 32 bits.
	 */
	public int getKillPassword();
}
