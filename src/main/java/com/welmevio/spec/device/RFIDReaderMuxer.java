package com.welmevio.spec.device;

public interface RFIDReaderMuxer {

	/**
	 * update the mux1 of each regsitered reader and then gets the 
	 * added/deleted mux2 values for each reader and update accordingly.
	 */
	public void update();
	public void start();
	public void stop();
	public int[] getReaderPorts();
	
	/**
	 * A single port number is resolved separately into a port, a mux1 and a mux2 value.
	 */
	public int resolvePort(int port);
	public int resolveMux1(int port);
	public int resolveMux2(int port);
}
