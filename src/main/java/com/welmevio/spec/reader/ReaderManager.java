/*
 * Holds the process-wide reader manager, fetched from the global class factory under
 * READER_MANAGER. Its onInit pulls the RFID reader and firmware management objects from
 * configuration, and start then brings the readers up once.
 */
package com.welmevio.spec.reader;

import com.welmevio.spec.model.FirmwareManagement;

import net.ihg.util.ClassFactoryManager;
import net.ihg.util.InitializableBase;

public class ReaderManager extends InitializableBase{
	
//1.- Data
	static private ReaderManager _global = (ReaderManager)ClassFactoryManager.getGlobal().getInstance("READER_MANAGER");
	public static ReaderManager getGlobal() {
		return _global;
	}
	
	private RFIDReaderManagement management;
	private FirmwareManagement fwManagement;
	
	private boolean inited = false;

//2.- Init
	@Override
	public void onInit(){
		super.onInit();
		management = (RFIDReaderManagement) getConfigurationHelper().getObject("management");
		fwManagement = (FirmwareManagement) getConfigurationHelper().getObject("fwManagement");
	}

	public RFIDReaderManagement getManagement() {
		return management;
	}
	public FirmwareManagement getFirmwareManagement() {
		return fwManagement;
	}
	
	/**
	 * Synchronized together with the inited flag, so concurrent or repeated calls request
	 * READER_INITIALIZER from the factory only once; the flag is set only after that request
	 * returns.
	 */
	public synchronized void start(){
		if(!inited){
			// Instantiating the initializer is enough to bring the readers up
			ClassFactoryManager.getGlobal().getInstance("READER_INITIALIZER");
			inited = true;
		}
	}
}
