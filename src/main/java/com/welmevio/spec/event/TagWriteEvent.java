/*
 * Tag event that also carries the new EPC written.
 */
package com.welmevio.spec.event;

public interface TagWriteEvent extends TagEvent {
	final public static String NEW_EPC = "NEW_EPC";
	
	  public String getNewEpc(); 

	  public void setNewEpc(String newEpc);
	  
}
