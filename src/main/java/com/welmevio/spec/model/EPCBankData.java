package com.welmevio.spec.model;

import com.welmevio.spec.protocol.EpcGen2;

public class EPCBankData extends BankData 
{
	private static final int EPC_MIN_LENGTH = 4;
	private int maxEPClength;
	protected EPCBankData(short array[], int offset, int length)
	{
		super(EpcGen2.BANK.EPC,array,offset,length);
		// Words 0 and 1 (CRC and PC) precede the EPC, so a 10-word bank allows at most 8 EPC
		// words.
		maxEPClength = length - 2; 
	}
	public static EPCBankData createBank(short array[], int offset, int length)
	{
		return new EPCBankData(array,offset,length);
	}
	
	/**
	 * Set the length of the EPC in words. EPC length must be between the minimum length and the bank's maximum EPC length
	 * @param length the length of the EPC in words
	 * @return true if the length was correctly set
	 */
	public boolean setEPCLength(int length)
	{
		if(length < EPC_MIN_LENGTH || length > maxEPClength)
		{
			log.warn("Invalid EPC length. EPC length must be between [" + EPC_MIN_LENGTH + "," + maxEPClength + "]");
			return false;
		}
		// PC bits 15..11 hold the EPC length; e.g. length 6 stores 6<<11 = 0x3000. Only the PC
		// word changes.
		short pc = getu16at(1);
		//Set length to zero
		pc &= (~0xF800); // (~0b1111100000000000)
		
		//Set new length
		pc |= (length << 11);
		
		//Set pc
		setu16(pc, 1);
		
		return true;
	}
}
