/*
 * Summarizes distance samples: mean, deviation, total, extremes, sample count and cumulative
 * counts at a given distance. Another summary can be passed to add.
 */
package com.welmevio.spec.model;

public interface ReadEventDistance {

	public double getMean();

	public double getDeviation();

	public double getTotalDistance();

	public double getMax();

	public double getMin();

	public int getCumulative(double distance);

	public int getInverseCumulative(double distance);

	public int getSampleSize();
	
	public double[] getSamples();

	public void add(ReadEventDistance distance);
}
