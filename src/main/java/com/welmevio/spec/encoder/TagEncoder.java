/*
 * Tag-writing contract. Flags say whether a TID is needed and which memory areas to write, and
 * getters derive the EPC, passwords and user data from the TID, the EPC and the current access
 * password.
 */
package com.welmevio.spec.encoder;

public interface TagEncoder {

	
	public boolean requiresTID() ;
	public boolean generatesCurrentAccessPassword();
	
	public boolean writeEPC();
	public boolean writeAccessPassword();
	public boolean writeKillPassword();
	public boolean writeUserData();
	
	public byte[] getEPC(byte[] tid) ;
	public int getAccessPassword(byte[] currentAccessPassword, byte[] epc ) ;
	public int getKillPassword(byte[] currentAccessPassword, byte[] epc ) ;
	public byte[] getUserData(byte[] tid, byte[] epc) ;
}
