/*
 * Gives the data CSV file, the reads CSV file and the matching log file of each.
 */
package com.welmevio.spec.model;

import java.io.File;

public interface CSVProcessor {

	public File getCSVDataFile();

	public File getCSVReadsFile();
	
	public File getCSVDataLogFile();

	public File getCSVReadsLogFile();	

}
