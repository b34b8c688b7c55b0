package com.welmevio.spec.advannet;

import com.welmevio.framework.spec.event.EventBaseType;

import java.util.Date;

import net.ihg.util.xmap.XMLMarshallable;

/**
 * StateMessage contains all required information to notify the underlaying it is an OSGi bundle
 * 
 *
 */
public interface StateMessage extends XMLMarshallable {

	/**
	 * Gets message type
	 * @return EventBaseType
	 */
	public EventBaseType getType();
	
	/**
	 * Gets message date
	 * @return Date
	 */
	public Date getDate();
	
	/**
	 * Gets message
	 * @return String
	 */
	public String getMessage();
	
	/**
	 * Gets message error
	 * @return String
	 */
	public String getError();
	
}
