/*
 * Decodes packed fields of a 16-byte Inditex EPC, taken either from a raw byte array or from a
 * TagDataX read on each call. Each loadData stores one source and clears the other, and every
 * getter reads whichever source is set, returning -1 (or false) before any load. Version, brand,
 * section and type are bit fields spread over bytes 0 to 2, and the active flag is bit 6 of byte
 * 7.
 */
package com.welmevio.spec.inditex;

import com.welmevio.spec.model.TagDataX;
import com.welmevio.util.AssertUtil;

public class InditexEPC_V1{

	
	private static final byte VERSION_CODE = 1;
	private static final byte EPC_LENGTH = 16;
	
	/**
	 * Bit masks: VERSION_MASK 31 keeps 5 bits, SECTION_MASK 3 keeps 2 bits, ENABLED_MASK 1 keeps
	 * 1 bit.
	 */
	private static byte VERSION_MASK = (1 << 5) - 1;
	private static byte BRAND_MASK = (1 << 6) - 1;
	private static byte TYPE_MASK = (1 << 4) - 1;
	private static byte SECTION_MASK = 1 << 1 | 1;
	private static byte ENABLED_MASK = 0 << 1 | 1;
	
	
	private byte[] epc;

	private TagDataX tag;


	protected InditexEPC_V1() {
		super();
	}

	
	public static InditexEPC_V1 buildInditexEPC() {
		return new InditexEPC_V1();
	}
	
	
	/**
	 * Only the 16-byte length is asserted here, not the version; InditexMultiFilter.accepts
	 * compares the version later.
	 */
	public InditexEPC_V1 loadData(TagDataX tag) {
		this.tag = tag;
		this.epc = null;

		AssertUtil.assertLength(tag.getEPC().getLength(), EPC_LENGTH);
		return this;
	}

	public InditexEPC_V1 loadData(byte[] epc) {
		AssertUtil.assertNotNull(epc);

		// Version is bits 7..3 of byte 0; for example, 0x0B >> 3 = 1 passes. epc[0] is read before
		// the length assertion, so an empty array fails with an index error instead of the length
		// check.
		if (((epc[0] >> 3) & VERSION_MASK) !=  VERSION_CODE) {
			throw new RuntimeException("VERSION_NOT_SUPPORTED " +  ((epc[0] >> 3) & VERSION_MASK) );
		}
			
		AssertUtil.assertLength(epc.length, EPC_LENGTH);
		
		this.tag = null;
		this.epc = epc;
		
		return this;
	}
	
	public byte getVersion() {
		if (epc != null) {
			return (byte) ((epc[0] >> 3) & VERSION_MASK);			
		}
		else if (tag != null) {
			return (byte) ((tag.getEPC().getByte(0) >>3) & VERSION_MASK);			
		}
		else return -1;
	}
		
	/**
	 * Type has 4 bits: the low 2 bits of byte 1 form the high pair and the top 2 bits of byte 2
	 * the low pair. For example, byte1=0x01 and byte2=0x80 give (1<<2) | (-128>>6 & 3) = 4 | 2 =
	 * 6.
	 */
	public byte getType() {
		if (epc != null) {
			return (byte) (((epc[1] & 3) << 2)  |
					 (epc[2] >> 6) & 3);			
		}
		else if (tag != null) {
			return (byte) (((tag.getEPC().getByte(1) & 3) << 2)  |
					 (tag.getEPC().getByte(2) >> 6) & 3);			
		}
		else return -1;
	}
	
	/**
	 * Brand has 6 bits: the low 3 bits of byte 0, then the top 3 bits of byte 1. For example,
	 * byte0=0x08 and byte1=0x20 give (0<<3) | 1 = 1.
	 */
	public byte getBrand() {
		if (epc != null) {
			return (byte) (((epc[0] & 7) << 3)  |
					 ((epc[1] >> 5) & 7));			
		}
		else if (tag != null) {
			return (byte) (((tag.getEPC().getByte(0) & 7) << 3)  |
					 (tag.getEPC().getByte(1) >> 5) & 7);			
		}
		else return -1;
	}
	
	
	/**
	 * Section is bits 4..3 of byte 1, masked to a value from 0 to 3.
	 */
	public byte getSection() {
		if (epc != null) {
			return (byte) ((epc[1] >> 3) & SECTION_MASK);			
		}
		else if (tag != null) {
			return (byte) ((tag.getEPC().getByte(1) >> 3) & SECTION_MASK);			
		}
		else return -1;
	}
	
	
	
	/**
	 * The mask is applied after the shift, so sign extension of a negative byte cannot set the
	 * result.
	 */
	public boolean isActive() {
		if (epc != null) {
			return  (((epc[7] >> 6) & ENABLED_MASK) == 1);			
		}
		else if (tag != null) {
			return  (((tag.getEPC().getByte(7) >> 6) & ENABLED_MASK) == 1);			
		}
		else return false;
	}


}
