/*
 * Wraps a slice of a short array (offset and length) and ties it to one EPC Gen2 memory bank,
 * created through a static factory; EPCBankData subclasses it with the bank fixed to EPC.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.util.ShortArray;

import net.ihg.util.log.ClassLog;

public class BankData extends ShortArray 
{
	/**
	 * Logger under the "util" category, protected so subclasses such as EPCBankData can warn
	 * through it.
	 */
	protected ClassLog log = ClassLog.getClassLog("util");
	
	protected EpcGen2.BANK bank;
	
	
	protected BankData(EpcGen2.BANK bank, short array[], int offset, int length)
	{
		super(array,offset,length);
		this.bank = bank;
	}
	
	
	public static BankData createBank(EpcGen2.BANK bank, short array[], int offset, int length)
	{
		return new BankData(bank, array,offset,length);
	}
	
	/**
	 * Get the bank type
	 * @return the bank type
	 */
	public EpcGen2.BANK getBank()
	{
		return bank;
	}
	
}
