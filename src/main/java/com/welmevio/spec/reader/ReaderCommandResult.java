/*
 * Result of a reader command: a status such as the OK or ERROR constants, an internal status and a
 * result object.
 */
package com.welmevio.spec.reader;

public interface ReaderCommandResult {
	public final static String OK = "OK";
	public final static String ERROR = "ERROR";
	
	public String getStatus();
	public String getInternalStatus();
	
	public Object getResult();
}
