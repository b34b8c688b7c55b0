/*
 * Writes a framework message to an output stream, passing through the xmlRoot flag; failures
 * surface as I/O or XMap dump exceptions.
 */
package com.welmevio.spec.advannetlib;

import java.io.IOException;
import java.io.OutputStream;

import net.ihg.framework.message.Message;
import net.ihg.util.xmap.XMapDumpException;

public interface AdvanNetLibMsgExporter {
	
	public void export(Message m, OutputStream os, boolean xmlRoot) throws IOException, XMapDumpException ;


}
