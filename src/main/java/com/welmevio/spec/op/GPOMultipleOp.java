package com.welmevio.spec.op;

import java.util.Arrays;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;

public class GPOMultipleOp extends GPOOp {

	protected int[] lines;
	protected boolean[] highs;
	
	public GPOMultipleOp(int[] lines, boolean high, int ton, int toff, int total) {
		super(0, high, ton, toff, total);
		this.lines = lines;
		// One flag per line: lines {1,2,3} with high false gives highs {false,false,false}; a null
		// lines array fails here.
		this.highs = new boolean[lines.length];
		for (int i=0;i<highs.length;i++) {
			highs[i] = high;
		}
	}
	
	public GPOMultipleOp(int[] lines, boolean[] highs, int ton, int toff, int total) {
		super(0, true, ton, toff, total);
		this.lines = lines;
		this.highs = highs;
	}	
	
	@Override
	public void onInit() {
		super.onInit();
		getConfigurationHelper();
		throw new RuntimeException("NOT_IMPLEMENTED");
	}

	public int[] getLines() {
		return lines;
	}
	
	public boolean[] getHighs() {
		return Arrays.copyOf(highs, highs.length);
	}

	public Map toXMap() {
		throw new RuntimeException("NOT_IMPLEMENTED");
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		throw new RuntimeException("NOT_IMPLEMENTED");	
	}
}
