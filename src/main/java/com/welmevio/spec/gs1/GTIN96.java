package com.welmevio.spec.gs1;

import com.welmevio.spec.model.GTINinEPC;

public interface GTIN96 extends GTINinEPC {
		
	// 
	//	Enumeration Filter
	//
	
	public enum Filter {
		/**
		 * Values 0 to 7 equal each constant's ordinal and fit a three-bit field.
		 */
		ALL_OTHERS(0),
		RETAIL_CONS_TRADE(1),
		RETAIL_TRADE_ITEM(2),
		SINGLE_SHIPPING(3),		
		RESERVED_100(4),
		RESERVED_101(5),
		RESERVED_110(6),
		RESERVED_111(7),
		;
		
		private int _value;
		
		private Filter(int value) {
			_value = value;
		}
		
		public int getValue() {
			return _value ;
		}
	}
	
	public static final String TYPE = "gtin96";
	public static final byte HEADER = 0x30;
	/**
	 * HEADER written as two hex characters.
	 */
	public static final char CHAR_HEADER[] = {'3', '0'};
	public static final int EPC_BYTE_LENGTH = 12;
	
	// PARTITION Encoding
	// for each partition we need to know bits in cp + chars in cp + bits in ir + chars in ir
	
	public static final int partitionTable_M = 1;
	/**
	 * partitionTable_M, _L and _N index the table's columns. In each row the two bit lengths sum
	 * to 44 and the two digit counts to 13, e.g. 30+14 and 9+4.
	 */
	public static final int partitionTable_L = 2;
	public static final int partitionTable_N = 3;
	
	// partitionValue, Company Prefix bits length,  Company Prefix digit length, Item Reference + Ind Digit bits length, Item Reference + Ind Digit digit length
	public static final int[][] partitionTable = {{0, 40, 12,  4, 1},
		  {1, 37, 11,  7, 2}, 
		  {2, 34, 10, 10, 3},
		  {3, 30,  9, 14, 4},
		  {4, 27,  8, 17, 5},
		  {5, 24,  7, 20, 6},
		  {6, 20,  6, 24, 7}};
	
	public int getHeader();
	
	public Filter getFilter();

	public int getPartition();
		
	public String getCompanyPrefix();
	
	public String getItemReference();
	
	public byte[] getEPC();
}
