/*
 * Declares one RFID read mode inside a device mode: its operation mode, whether it runs
 * asynchronously, and two parameter schemes. One scheme is keyed by free-form names and has option
 * lists, value checks and value classes; the other is keyed by ReaderParam. Every parameter
 * accessor may fail with AdvanNetLibException.
 */
package com.welmevio.advannetlib.spec.conf;

import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.spec.device.RFIDOperationMode;
import com.welmevio.spec.reader.ReaderParam;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface RFIDMode {

	/**
	 * String key kept as a shared constant; its value equals its own name.
	 */
	public static final String TIME_WINDOW = "TIME_WINDOW";
	
	public RFIDOperationMode getMode();
	
	/**
	 * Back-reference to the owning device mode, whose getReadModes returns read modes of this
	 * type.
	 */
	public DeviceMode getDeviceMode();
	
	public boolean isAsynch();
	
	public Set<String> getParamNames() throws AdvanNetLibException;

	public Object getParam(String paramName) throws AdvanNetLibException;

	public void setParam(String paramName, Object paramValue) throws AdvanNetLibException;

	public List<Object> getParamOptions(String paramName) throws AdvanNetLibException;

	public boolean verifyOption(String paramName, Object value) throws AdvanNetLibException;

	
	public Object getReaderParam(ReaderParam param) throws AdvanNetLibException;

	public Collection<ReaderParam> getReaderParams() throws AdvanNetLibException;

	public void setReaderParam(ReaderParam param, Object value) throws AdvanNetLibException;

	public Class getParamClass(String param) throws AdvanNetLibException;

}
