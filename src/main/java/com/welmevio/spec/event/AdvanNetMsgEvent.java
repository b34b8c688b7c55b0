package com.welmevio.spec.event;

/**
 * handles trivial advanet events: a message and optional error Exception.
 * 
 *          <p>
 */
public interface AdvanNetMsgEvent extends AdvanNetEvent {
	final public static String EVENT_MSG = "EVENT_MSG";
	final public static String EVENT_EX = "EVENT_EX";

	public void setMsg(String msg);

	/**
	 * getMsgException returns a String, so a Throwable set here is read back as text.
	 */
	public void setMsgException(Throwable ex);

	public void setMsgException(String str);

	public String getMsg();

	public String getMsgException();
}
