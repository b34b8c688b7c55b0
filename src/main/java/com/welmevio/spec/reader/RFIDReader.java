package com.welmevio.spec.reader;

import com.welmevio.framework.spec.Identifiable;
import com.welmevio.spec.filter.TagFilter;
import com.welmevio.spec.model.TagData;
import com.welmevio.spec.op.Op;
import com.welmevio.spec.protocol.EpcGen2;

import java.math.BigDecimal;
import java.util.List;

/**
 * RFIDReader specification
 */
public interface RFIDReader extends ActiveRFIDDevice, ControllableRFIDDevice, Identifiable {
	
	/**
	 * Message codes whose values equal their names, so callers can compare exception messages by
	 * string.
	 */
	public static final String INVALID_GPO_NUMBER = "INVALID_GPO_NUMBER";
	public static final String INVALID_GPI_NUMBER = "INVALID_GPI_NUMBER";
	/**
	 * Shared default read time for implementations of this interface.
	 */
	public static final int DEFAULT_READTIME = 1500;
	
	/**
	 * Get the associated Mux
	 * @return ControllableRFIDMux
	 */
	public ControllableRFIDMux getMux();
	
	/**
	 * Associates an RFID Mux
	 * @param mux ControllableRFIDMux
	 */
	public void setMux(ControllableRFIDMux mux);
	
	/**
	 * Gets the power used to write
	 * @return write power
	 */
	public BigDecimal getWritePower();

	/**
	 * Sets the power to be used to write
	 * @param writePower
	 */
	public void setWritePower(BigDecimal writePower);

	
	/**
	 * Polls for reads
	 * @return a collection of TagData
	 * @throws Exception
	 */
	public List<TagData> poll() throws Exception;
	
	/**
	 * Write the given EPCData to a tag inside the read range
	 * @param old epc to replace
	 * @param epc hex data
	 * @return false on error or time out
	 */
	public boolean writeEPC(String old, String epc) throws RFIDReaderException;
	
	/**
	 * Read the given tag data
	 * @param epc SGTIN-96
	 * @return tag data
	 */
	public byte[] readTagData(String epc);
	
	/**
	 * Read the given epc data
	 * @param epc SGTIN-96
	 * @return true if the tag could be sent to be read
	 */
	public boolean readEPC(String epc) throws RFIDReaderException;

	/**
     * Write the given tagData to an emulated tag inside the read range
     * @param epc Hex data
     * @param data data to write
     * @return false on error or time out
	 * @throws RFIDReaderException 
     */
	public boolean writeTagData(String epc, byte[] data) throws RFIDReaderException;
	
	/**
	 * Executes the given command
	 * @param command
	 * @return command result
	 */
	public ReaderCommandResult executeCommand(ReaderCommand command);

	/**
	 * Sets the given gpo value
	 * @param gpo gpo number 0 as first 
	 * @param pos value
	 */
	public void setGPO(int gpo, boolean pos) throws RFIDReaderException;

	/**
	 * Gets the current gpo values
	 * @return gpo values
	 * @throws RFIDReaderException 
	 */
	public boolean[] getGPO() throws RFIDReaderException;
	
	/**
	 * Sets the given gpo value
	 * @param pos
	 */
	public void setGPO(int pos) throws RFIDReaderException;
	
	/**
	 * Retrieves the state of the GPI
	 * @param pos
	 * @return true GPI value is up and false otherwise
	 * @throws RFIDReaderException 
	 */
	public boolean getGPI(int pos) throws RFIDReaderException;
	
	
	/**
	 * Levanta todas salidas a 0
	 */
	public void resetOutput();
	
	/**
	 * Starts reading
	 * @return true if the reader starts the reading cycle and false otherwise
	 */
	public boolean startReading() throws Exception;
	
	/**
	 * Stops reading
	 */
	public void stopReading();

	/**
	 * Relates to RFIDReaderManagement.addReader, whose init flag requires the reader to accept a
	 * callback for autonomous work.
	 */
	public boolean isInAutonomousMode();
	
	/**
	 * Allows to modify Gen2 parameters
	 * @param blf
	 * @param encoding
	 * @param tari 
	 * @param profile
	 * @throws Exception
	 */
	public void configureGen2(EpcGen2.BLF blf, EpcGen2.ENCODING encoding, EpcGen2.TARI tari, int profile) throws Exception;
	
	/**
	 * Executes the given operation using the current reader configuration
	 * @param op operation to execute
	 * @param filter reader filter
	 * @return result object
	 * @throws RFIDReaderException
	 */
	public Object executeOp(Op op, TagFilter filter) throws RFIDReaderException;
	
	/**
	 * Resets the internal status of the reader. This should clean cache objects, etc..
	 * Use with care because it's possible that a reader that is polling will generate
	 * a NullPointerException as it was implemented assuming that some structures will 
	 * survive and not be recreated.
	 */
	public void reset();
	
	/**
	 * In case the reader device has an RF engine, returns a reference to it. 
	 * If the reader queries the RF device directly on the reader then it can handle  
	 * by itself the RF engine subscription to asynchronous events triggered by the device.  
	 * @return RFEngine RF engine associated with the reader
	 */
	public RFEngine getRFEngine();
	
	
}
