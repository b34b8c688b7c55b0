/*
 * Builds the raw byte record of a tag read in a reusable 128-byte buffer, using the offsets from
 * TagDataX. Fixed fields may be set in any order, but the variable blocks must be written EPC,
 * then TID, then device id, because each locates itself from the length prefixes written before
 * it. load passes the finished buffer to a TagDataX, and reset zeroes it for the next record.
 */
package com.welmevio.spec.model;

import com.welmevio.util.ByteUtil;

import java.util.Arrays;

public final class TagDataXBuilder {
	
	/**
	 * The buffer never grows: after 28 fixed bytes and three 2-byte prefixes, 94 bytes remain for
	 * EPC, TID and device id together, and anything longer makes arraycopy throw.
	 */
	static final int INITIAL_DATA_LENGHT = 128;
	
	byte[] data;
	
	
	public TagDataXBuilder(){
		
		data = new byte[INITIAL_DATA_LENGHT];
		
	}
	
	/**
	 * Zeroing clears the length prefixes and props bits, which the later setters read back, so
	 * leftover bytes from the previous record do not carry over.
	 */
	public void reset(){
		
		Arrays.fill(data, (byte)0);
	}
	
	
	public final void setTimestamp(long ts){
		ByteUtil.setLong(data, ts, TagDataX.TS_INDEX);		
	}
	
	public final void setReadCount(short readCount){
		
		ByteUtil.setShort(data, readCount, TagDataX.READCOUNT_INDEX);		
	}
	
	public final void setRSSI(short rssi){
		
		ByteUtil.setShort(data, rssi, TagDataX.RSSI_INDEX);
	}
	
	
	public final void setPhase(short phase){
		
		ByteUtil.setShort(data, phase, TagDataX.PHASE_INDEX);
	}
	
	public final void setAntenna(byte antenna){
		
		ByteUtil.setByte(data, antenna, TagDataX.ANTENNA_INDEX);
	}
	
	/**
	 * The narrowing cast keeps only the low 8 bits; for example, 257 becomes 1.
	 */
	public final void setAntenna(int antenna){
		setAntenna((byte)antenna);
	}
	
	
	public final void setMux1(byte mux1){
		
		ByteUtil.setByte(data, mux1, TagDataX.MUX1_INDEX);
	}
	
	public final void setMux2(byte mux2){
		
		ByteUtil.setByte(data, mux2, TagDataX.MUX2_INDEX);
	}
	
	public final void setFreq(int freq){
		
		ByteUtil.setInt(data, freq, TagDataX.FREQ_INDEX);
	}

	public final void setGPI(short gpiState){
		
		ByteUtil.setShort(data, gpiState, TagDataX.GPI_INDEX);
	}
	
	public final void setBatch(int batchNo){
		
		ByteUtil.setInt(data, batchNo, TagDataX.BATCH_ID_INDEX);
	}
	
	/**
	 * Read-modify-write on bit 0 of the props byte only; the other props bits keep their values.
	 */
	public final void setAsynch(boolean asynch){

		int offset = TagDataX.PROPS_INDEX;
		byte props = ByteUtil.getByte(data, offset);

		if (asynch){
			props |= (byte)1;
		}
		else{			
			props &= (byte)~1;			
		}

		ByteUtil.setByte(data, props, offset);
	}


	public final void setEPC(byte[] epc){

		// Writes a 2-byte length at offset 28 and the EPC bytes from offset 30; a 12-byte EPC ends
		// at 42.
		ByteUtil.setShort(data, (short)epc.length, TagDataX.STATIC_DATA_LENGTH);
		System.arraycopy(epc, 0, data, 
				TagDataX.STATIC_DATA_LENGTH + 2,
				epc.length);
	}

	public final void setTID(byte[] tid){

		// Reads back the EPC length prefix to place the TID. With a 12-byte EPC, the TID length
		// goes at 42 and its data at 44. Before any setEPC, the prefix is 0, so the TID starts
		// right after it.
		short epcLength = ByteUtil.getShort(data, TagDataX.STATIC_DATA_LENGTH);

		ByteUtil.setShort(data, (short)tid.length, 
				TagDataX.STATIC_DATA_LENGTH + 2 + epcLength);

		System.arraycopy(tid, 0, data, 
				TagDataX.STATIC_DATA_LENGTH + 2 + epcLength + 2,
				tid.length);
	}

	public final void setDeviceID(byte[] devID) {

		// Walks both earlier prefixes; with a 12-byte EPC and a 12-byte TID, the device id length
		// sits at 56 and its data at 58.
		short epcLength = ByteUtil.getShort(data, TagDataX.STATIC_DATA_LENGTH);

		short tidLength = ByteUtil.getShort(data, 
				TagDataX.STATIC_DATA_LENGTH + 2 + epcLength);

		ByteUtil.setShort(data, (short)devID.length,
				TagDataX.STATIC_DATA_LENGTH + 2 + epcLength + 2 + tidLength);

		System.arraycopy(devID, 0, data, 
				TagDataX.STATIC_DATA_LENGTH + 2 + epcLength + 2  + tidLength + 2,
				devID.length);	
	}
	
	
	/**
	 * Writes into the array returned by getRawData; the tag changes only if that array is its own
	 * storage.
	 */
	public final void setGPI(TagDataX tagData, short gpiState){
		
		ByteUtil.setShort(tagData.getRawData(), gpiState, TagDataX.GPI_INDEX);
	}
	
	
	/**
	 * Same layout walk as setDeviceID(byte[]) but on the tag's raw array, which must already have
	 * room after the TID block.
	 */
	public final void setDeviceID(TagDataX tagData, byte[] devID) {

		short epcLength = ByteUtil.getShort(tagData.getRawData(), 
				TagDataX.STATIC_DATA_LENGTH);

		short tidLength = ByteUtil.getShort(tagData.getRawData(), 
				TagDataX.STATIC_DATA_LENGTH + 2 + epcLength);

		ByteUtil.setShort(tagData.getRawData(), (short)devID.length,
				TagDataX.STATIC_DATA_LENGTH + 2 + epcLength + 2 + tidLength);

		System.arraycopy(devID, 0, tagData.getRawData(), 
				TagDataX.STATIC_DATA_LENGTH + 2 + epcLength + 2  + tidLength + 2,
				devID.length);	
		
		
	}
	
	
	/**
	 * Copies length bytes from the start of data; a length over 128 throws, and bytes past length
	 * keep their previous contents.
	 */
	public final void init(byte[] data, int length) throws TagDataException{
		
		System.arraycopy(data, 0, this.data, 0, length);
		
	}
	
	public final void load(TagDataX tagData) throws TagDataException{
		// The tag is handed the builder's own array at offset 0, so all fields should be set
		// before this call.
		tagData.load(data, 0);
	}
	
}
