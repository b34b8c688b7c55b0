/*
 * Decides per EPC whether a tag needs initializing or reading, and supplies the RFID operations
 * for each. It records completed initialization and converts read data into named values, possibly
 * throwing TagHandlerException.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.op.RFIDOp;

import java.util.List;
import java.util.Map;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagHandler extends XMLMarshallable {

	public String getId();

	public boolean shouldInit(String epc);

	public boolean shouldRead(String epc);

	public void inited(String epc);

	public List<RFIDOp> getInitOps();

	public List<RFIDOp> getOps();

	public Map<String, Object> convert(String epc, List<Object> readData) throws TagHandlerException;
}
