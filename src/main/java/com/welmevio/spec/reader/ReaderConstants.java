package com.welmevio.spec.reader;

/**
 * Abstraction of static code, disable flags and statuses
 *
 */
public interface ReaderConstants {
	
	/**********************************************************************************************
	* DISABLE FLAGS
	*/
	/**
	* Maximum number of tag data layers exceeded
	*/
	public static final int ERROR_MAX_TAG_DATA_LAYER = 0;
	/**
	* FastId requires at least one external filter
	*/
	public static final int FASTID_REQUIRES_EPCGEN_FILTER = 1;
	
	/**********************************************************************************************
	* AUXILIAR CODE MASSAGES
	*/	
	
	public static final Object[][] CODE_STRINGS = {
		{
			ERROR_MAX_TAG_DATA_LAYER,
			"Reader[{0}] RFID data will not store all reads generated for one or more epcs. That may be due to a long time window, a large throughput or the keepAllReads setting enabled."
		},	
	};
}
