/*
 * Location readings for one tag, indexed by antenna, where an antenna is a port plus two
 * multiplexer positions packed into one int.
 */
package com.welmevio.spec.model;

import com.welmevio.util.math.MeasureStats;

public interface LocationDataContainer {

	@FunctionalInterface
	public interface AntennaFilter {
		
		public boolean containsAntenna(int port, int mux1, int mux2);
	}

	/**
	 * Packs each part into a 4-bit nibble: port in bits 0-3, mux1 in bits 4-7 and mux2 in bits
	 * 8-11. For example, port 2, mux1 3 and mux2 1 give 0x132; only the low 4 bits of each part
	 * survive.
	 */
	public default int getAntennaIndex(int port, int mux1, int mux2) {
		return ((port & 0xf)  | ((mux1 << 4) & 0xf0) | ((mux2 << 8) & 0xf00));
	}
	
	public default int getPort(int index) {
		return index & 0xf;
	}
	
	public default int getMux1(int index) {
		// Reverses getAntennaIndex; for example, 0x132 gives mux1 3, and getMux2 gives 1.
		return (index & 0xf0) >> 4 & 0xf;
	}
	
	public default int getMux2(int index) {
		return (index & 0xf00) >> 8 & 0xf ;
	}
	
	public byte[] getEPC();
	
	public double getIndicator(int port, int mux1, int mux2);

	/**
	 * @param antennaIndex number from 0x000 to 0xfff where least 3 hex char
	 * 			map to port, mux1 & mux2 respectively
	 */
	public double getIndicator(int antennaIndex);
	
	public MeasureStats getStatistics();

	public MeasureStats getStatistics(AntennaFilter antennaFilter);
	
	public int getLocationAntennaIndex();

	public boolean isAntennaInrange(int port, int mux1, int mux2, AntennaFilter filter, int pivotIndiIndex);
	
	public boolean isAntennaInrange(int antennaIndex, AntennaFilter filter, int pivotIndiIndex);
}
