package com.welmevio.spec.advannet;

import com.welmevio.framework.spec.event.EventBaseType;

import java.util.Date;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * StateMessageSetter contains all required information to notify the underlying it is an OSGi bundle
 * 
 *
 */
public interface StateMessageSetter extends XMLMarshallable {

	/**
	 * Sets message type
	 * @param type
	 */
	public void setType(EventBaseType type);
	
	/**
	 * Sets message date
	 * @param date
	 */
	public void setDate(Date date);
	
	/**
	 * Sets message content
	 * @param message
	 */
	public void setMessage(String message);
	
	/**
	 * Sets message error
	 * @param error
	 */
	public void setError(String error);


	/**
	 * Sets message error from a Throwable exception
	 * @param t
	 */
	public void setError(Throwable t);
}
