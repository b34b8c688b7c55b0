/*
 * Contract for a parsed product code that can be compared, sorted and marshalled to XML, exposing
 * its version, family, product and revision parts alongside the whole code string. The interface
 * also carries string constants named as family codes and technical series, and arrays that group
 * two-digit product code strings by family and series name. Membership in these groups is by exact
 * string match.
 */
package com.welmevio.spec.code;

import net.ihg.util.xmap.XMLMarshallable;

public interface WelmevioCode extends Comparable<WelmevioCode>, XMLMarshallable {

	public static final String ADSH_FAMILY = "01";
	public static final String ADSF_FAMILY = "03";
	public static final String ADMT_FAMILY = "03";
	public static final String ADPN_FAMILY = "05";
	public static final String ADFT_FAMILY = "06";
	public static final String ADTR_FAMILY = "07";
	public static final String ADPY_FAMILY = "08";
	public static final String ADRD_FAMILY = "09";
	
	/**
	 * Series labels are strings, not numbers, so they compare as text: "100" sorts before "50".
	 */
	public static final String TECH_SERIES_50	= "50";	
	public static final String TECH_SERIES_100 	= "100";
	public static final String TECH_SERIES_150 	= "150";
	public static final String TECH_SERIES_200 	= "200";

	
	/**
	 * The same code can appear in several arrays, e.g. "05" and "06" are in both ADRD_M2_50 and
	 * ADRD_M2_150, so a code alone does not pick a single group.
	 */
	public static final String[] ADRD_M2_50 = {"05","06"};
	public static final String[] ADRD_M4_100 = {"01","02","03","04"};
	public static final String[] ADRD_M2_150 = {"05", "06"};
	public static final String[] ADRD_M4_150 = {"08", "09"};
	public static final String[] ADRD_M2_150_CB = {"10"};
	public static final String[] ADRD_M4_150_CB = {"11"};
        public static final String[] ADRD_180 = {"07"};
	
	
	/**
	 * ADPN_100 mixes codes "01" to "04" with "50" and "51"; matching is by exact string, so "1"
	 * matches no entry.
	 */
	public static final String[] ADPN_50 = {"05","06"};
	public static final String[] ADPN_100 ={"01", "02","03","04","50","51"};
	public static final String[] ADPN_IMPINJ ={"99"};
		
        public static final String[] ADSF_100 = {"05","06"};
        public static final String[] ADSF_180 = {"07","08"};
	public static final String[] ADSF_150 = {"09","10"};
        public static final String[] ADSF_M2_150 = {"11","12"};
	public static final String[] ADSF_M4_150 = {"13","14"};
        public static final String[] ADSF_MAT_150 = {"15","16"};

	
	
	public static final String[] ADFT_50 = {"01","02","25","50"};
	public static final String[] ADFT_100 = {"03","04","26","75"};
	
	public static final String[] ADTR_50 = {"01","02"};
	public static final String[] ADTR_100 = {"03"};
	
	
	public static final String[] ADSH_50 = {"01","50"};
	public static final String[] ADSH_100 = {"02","51"};
	
	/**
	 * The EU arrays reuse "01" and "02", which also appear in ADPN_100, so a lookup has to check
	 * the array that fits its context.
	 */
	public static final String[] ADPN_50_EU = {"01"};
	public static final String[] ADPN_100_EU = {"02"};
	
	public static final String ADPY_50 = "01";
	public static final String[] ADPY_100 = {"02"};
	
	
	
	/**
	 * WelmevioCodeManager.getFactoryForCode treats the first character of a code string as the
	 * version, so a code string of at least six characters starting with "1" goes to the version 1
	 * factory.
	 */
	public int getCodeVersion();
	public String getFamilyCode();
	public String getProductCode();
	public String getProductRevision();
	public String getCompleteCode();

}
