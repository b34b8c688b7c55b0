/*
 * Holds a status with two mutable message lists, hands them out as read-only views, prints them,
 * and round-trips them through an XML map by joining each list with :: and splitting it back. Both
 * lists start empty unless the three-argument constructor receives a non-null list, which is then
 * stored by reference.
 */
package com.welmevio.spec.device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ObjectHelper;
import net.ihg.util.StringUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * Simple implementation of a DeviceStatus object.
 */
public class SimpleDeviceStatus implements DeviceStatus{

	public static final String SEPARATOR = "::";
	
	private Status status;
	private List<String> errorMessages = new ArrayList<String>();
	private List<String> infoMessages = new ArrayList<String>();

	public SimpleDeviceStatus(Status status) {
		this.status = status;
	}
	
	/**
	 * The message always goes to the error list, even when status is OK.
	 */
	public SimpleDeviceStatus(Status status, String msg) {
		this.status = status;
		errorMessages.add(msg);
	}
	
	public SimpleDeviceStatus(final Status status, final List<String> errorMessages, final List<String> infoMessages) {
		this.status = status;
		if(errorMessages != null) this.errorMessages = errorMessages;
		if(infoMessages != null) this.infoMessages = infoMessages;
	}
	
	public Status getStatus() {
		return status;
	}

	/**
	 * The view wraps the current list; after fromXMap replaces that list, views handed out earlier
	 * still show the old one.
	 */
	public List<String> getErrorMessages() {
		return Collections.unmodifiableList(errorMessages);
	}

	public List<String> getInfoMessages() {
		return Collections.unmodifiableList(infoMessages);
	}

	public String toString(){
		StringBuffer sb = new StringBuffer("Status: ").append(this.status.toString()).append(System.getProperty("line.separator"));

		for (String s : infoMessages) {
			sb.append("Info msg: " + s);
			sb.append(System.getProperty("line.separator"));
		}

		// Errors print only for non-OK statuses, so new SimpleDeviceStatus(Status.OK, "x") prints
		// just the Status line; info messages always print.
		if(!Status.OK.equals(this.status)){
			for (String s : errorMessages) {
				sb.append("Error msg: " + s);
				sb.append(System.getProperty("line.separator"));
			}
		}

		return sb.toString();
	}

    public Map toXMap() {
        Map m = new LinkedHashMap();
        
        XMLMarshallableUtil.setEnum(m, "status", status);
        
        // Empty lists are left out of the map, and fromXMap then keeps its existing lists for the
        // missing keys.
        if(infoMessages.size()>0){
        	XMLMarshallableUtil.setString(m, "messages", StringUtil.fromList(infoMessages, SEPARATOR));
        }
        
        if(errorMessages.size()>0){
        	XMLMarshallableUtil.setString(m, "errors", StringUtil.fromList(errorMessages, SEPARATOR));
        }
        
        return m;
    }

    public void fromXMap(Map m) throws InvalidFormatException {
        // Overwrites this object's fields, so calling it on the shared DeviceStatus.OK or
        // NOT_EXECUTED instances changes them for every user.
        status = (Status) XMLMarshallableUtil.getEnum(m, "status", Status.class);
        
        String tmp = XMLMarshallableUtil.getString(m, "messages");
        // When ObjectHelper.isVoid judges the value void, the current list is kept rather than
        // cleared.
        if(!ObjectHelper.isVoid(tmp)){
        	infoMessages = StringUtil.toList(tmp, SEPARATOR);
        }
        
        tmp = XMLMarshallableUtil.getString(m, "errors");
        if(!ObjectHelper.isVoid(tmp)){
        	errorMessages = StringUtil.toList(tmp, SEPARATOR);
        }
    }
    
    public void addHiddenAttribute(String att) {}
    public void addHiddenAttributes(Collection<String> atts) {}

}
