/*
 * Single-method contract for receiving a line number; no range is enforced here.
 */
package com.welmevio.spec.mcu;

public interface GPOLineSetter {
	
	public void setLine(int line);

}
