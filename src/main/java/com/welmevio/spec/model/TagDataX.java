/*
 * Contract for one tag read kept as a raw byte record. The constants set a fixed header where each
 * field's offset is the previous offset plus its length: timestamp 0, read count 8, RSSI 10, phase
 * 12, antenna 14, mux1 15, mux2 16, frequency 17, GPI 21, batch id 23 and props 27.
 * TagDataXBuilder writes length-prefixed EPC, TID and device id blocks after this header.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.protocol.EpcGen2;

public interface TagDataX {

	public static final byte TS_INDEX = 0;
	/**
	 * The qualified TagDataX. prefix permits the forward reference to lengths declared below, and
	 * as compile-time constants their values are already set.
	 */
	public static final byte READCOUNT_INDEX = TS_INDEX + TagDataX.TS_LENGTH;
	public static final byte RSSI_INDEX = READCOUNT_INDEX + TagDataX.READCOUNT_LENGTH;
	public static final byte PHASE_INDEX = RSSI_INDEX + TagDataX.RSSI_LENGTH;
	public static final byte ANTENNA_INDEX = PHASE_INDEX + TagDataX.PHASE_LENGTH;
	public static final byte MUX1_INDEX = ANTENNA_INDEX + TagDataX.ANTENNA_LENGTH;
	public static final byte MUX2_INDEX = MUX1_INDEX + TagDataX.MUX1_LENGTH;
	public static final byte FREQ_INDEX = MUX2_INDEX + TagDataX.MUX2_LENGTH;
	
	public static final byte GPI_INDEX = FREQ_INDEX + TagDataX.FREQ_LENGTH;
	public static final byte BATCH_ID_INDEX = GPI_INDEX + TagDataX.GPI_LENGTH;
	
	public static final byte PROPS_INDEX = BATCH_ID_INDEX + TagDataX.BATCHID_LENGTH;
	
	public static final byte TS_LENGTH = 8;
	public static final byte READCOUNT_LENGTH = 2;
	public static final byte RSSI_LENGTH = 2;
	public static final byte PHASE_LENGTH = 2;
	public static final byte ANTENNA_LENGTH = 1;
	public static final byte MUX1_LENGTH = 1;
	public static final byte MUX2_LENGTH = 1;
	public static final byte FREQ_LENGTH = 4;
	public static final byte GPI_LENGTH = 2;
	public static final byte BATCHID_LENGTH = 4;
	public static final byte PROPS_LENGTH = 1;
	
	/**
	 * Rows are {offset, length} in layout order; STATIC_DATA_LENGTH relies on the last row being
	 * the final header field.
	 */
	public static final int[][] indexesAndLength = 
		{
			{ TS_INDEX, TS_LENGTH }, 
			{ READCOUNT_INDEX, READCOUNT_LENGTH }, 
			{ RSSI_INDEX, RSSI_LENGTH }, 
			{ PHASE_INDEX, PHASE_LENGTH},
			{ ANTENNA_INDEX, ANTENNA_LENGTH }, 
			{ MUX1_INDEX, MUX1_LENGTH }, 
			{ MUX2_INDEX, MUX2_LENGTH }, 
			{ FREQ_INDEX, FREQ_LENGTH },
			{ GPI_INDEX, GPI_LENGTH },
			{ BATCH_ID_INDEX, BATCHID_LENGTH },
			{ PROPS_INDEX, PROPS_LENGTH }
		};

	/**
	 * Last offset 27 plus length 1 gives 28, where the EPC length prefix begins.
	 */
	public static final int STATIC_DATA_LENGTH = indexesAndLength[indexesAndLength.length - 1][0]
			+ indexesAndLength[indexesAndLength.length - 1][1];
	
	
	public void load(byte[] buff, int offset) throws TagDataException;

	public void export(TagDataX tag);
	
	public byte[] getRawData();
	
	public TagEPC getEPC();

	public TagTID getTID();

	public DeviceID getDeviceID();

	public void setDeviceID(byte[] deviceID);
	
	public long getTimestamp();

	public short getReadCount();

	public short getRssi();
	
	public short getPhase();

	public byte getAntenna();
	
	public byte getMux1();

	public byte getMux2();
	
	public int getFreq();
	
	public short getGPI();
	
	public int getBatchID();
	
	public boolean isAsynch();
	
	public EPCgen2Memory getMemory(EpcGen2.BANK bank);

	public TagDataX copy();
	
	public int exportToArray(byte[] buff);
	
	public int exportToArray(byte[] buff, int offset);
	
	public byte[] export();

	public void replaceEPC(byte[] epc) ;
	
	public int getDataLength();
}
