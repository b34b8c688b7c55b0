/*
 * Computes and checks GS1 check digits, and converts GTIN-8, -12 and -13 codes to and from the
 * 14-digit form by adding or stripping leading zeros. Each isGTIN14 and contains check takes the
 * code without its last digit, runs calculateCheckDigitGTIN on it and compares the result with
 * that last digit; getURI turns a decoded EPC's URI into bytes, optionally dropping one character.
 */
package com.welmevio.util;

import com.welmevio.spec.epc.EPCDecoded;

public class GS1Util {
	
	/**
	 * Six zeros that pad an 8-digit GTIN to 14 digits.
	 */
	private static final String GTIN_8_PREFIX = "000000";

	/**
	 * Sums the digit values (each char minus '0', with no check that it is a digit) and passes the
	 * sum to MathUtil.modulus with base 10.
	 */
	public static int getCheckDigit_Modulus10(String gtin) {
		int n = 0;
		for(int i=0; i<gtin.length(); i++) {
			n += (gtin.charAt(i) - 48);
		}
		return MathUtil.modulus(n, 10);
	}
	
	/**
	 * Weights the digits 3,1,3,... starting from the rightmost and returns the gap between the sum
	 * and MathUtil.getHigherNearest10Multiple of it; for "0299990000015" the weighted sum n is 90.
	 */
	public static int calculateCheckDigitGTIN(String gtinWithoutCRC) {
		int n = 0, max = gtinWithoutCRC.length()-1,  counter=0;
		for(int i=max; i>=0; i--) {
			n += ((gtinWithoutCRC.charAt(i)-48) * ((counter++%2==0) ? 3 : 1));
		}
		return MathUtil.getHigherNearest10Multiple(n) - n;
	}
	
	public static void main(String args[]) {
		try {

			
			String gtin14 = "0299990000015";
			System.out.println("" + calculateCheckDigitGTIN(gtin14));
			
			String tmp = "urn:epc:tag:sgtin-96:1.2990001.001168.10000002";
			int index = tmp.indexOf('.', tmp.indexOf('.')+1) + 1;
			String tmp2 = tmp.substring(0, index) + tmp.substring(index +1);
			System.out.println(tmp);
			System.out.println(tmp2);

			
			System.out.println(isGTIN14("05901234000499"));
			System.out.println(containsGTIN13("05901234000499"));
			System.out.println(containsGTIN12("00803049569107"));
			System.out.println(containsGTIN8("00000018128147"));
			System.out.println(containsGTIN8("00000021583384"));
			
			System.out.println("------------wrong------------------");
			System.out.println(containsGTIN8("00000021583383"));
			System.out.println(isGTIN14("05901234000498"));
			System.out.println(containsGTIN13("05901234000492"));
			System.out.println(containsGTIN12("00803049569103"));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String EAN13ToGTIN14(String gtin) { 
		
		if (gtin.length() == 14)
			return gtin;
		else if (gtin.length() == 13)
			return "0" + gtin;
		else throw new IllegalArgumentException();
	}

	/**
	 * Pads inputs of 14, 13, 12 or 8 digits to 14 digits; any other length, such as 10, throws
	 * IllegalArgumentException.
	 */
	public static String EANXXToGTIN14(String gtin) { 
		
		if (gtin.length() == 14)
			return gtin;
		else if (gtin.length() == 13)
			return "0" + gtin;
		else if (gtin.length() == 12)
			return "00" + gtin;
		else if (gtin.length() == 8)
			return GTIN_8_PREFIX + gtin;
		else throw new IllegalArgumentException();
	}
	
	public static String GTIN13fromGTIN14(String gtin14) {
		
		if (gtin14.length() == 14) {
			if (gtin14.charAt(0) == '0')
				return gtin14.substring(1);
			else throw new IllegalArgumentException("GTIN13_IN_GTIN14_STARTS_WITH_NONZERO: " + gtin14);
		} else throw new IllegalArgumentException();
	}

	/**
	 * Requires both leading characters to be '0' so that stripping two leaves a 12-digit code;
	 * otherwise, or on a length other than 14, it throws.
	 */
	public static String GTIN12fromGTIN14(String gtin14) {
		
		if (gtin14.length() == 14) {
			if (gtin14.charAt(0) == '0' && gtin14.charAt(1) == '0')
				return gtin14.substring(2);
			else throw new IllegalArgumentException("GTIN12_IN_GTIN14_STARTS_WITH_NONZERO: " + gtin14);
		} else throw new IllegalArgumentException();
	}

	public static String GTIN8fromGTIN14(String gtin14) {
		
		if (gtin14.length() == 14) {
			if (gtin14.startsWith(GTIN_8_PREFIX))
				return gtin14.substring(GTIN_8_PREFIX.length());
			else throw new IllegalArgumentException("GTIN8_IN_GTIN14_STARTS_WITH_NONZERO: " + gtin14);
		} else throw new IllegalArgumentException();
	}

	public static boolean isGTIN14(String candidate) {
		if (candidate != null && candidate.length() == 14) {
			int c, d;
			c = calculateCheckDigitGTIN(candidate.substring(0, candidate.length()-1));
			// Integer.parseInt throws NumberFormatException when the last character is not a
			// digit, rather than returning false.
			d = Integer.parseInt(candidate.substring(candidate.length()-1));
			if (c != d) return false;
			else return true;
		} else return false;
	}
	
	public static boolean containsGTIN13(String candidate) {
		// A 14-digit code with a leading '0' is cut to 13 digits and checked again; one starting
		// with another digit falls through both branches and returns false.
		if (candidate != null && candidate.length() == 14 && candidate.charAt(0) == '0') {
			return containsGTIN13(candidate.substring(1));
		}
		if (candidate != null && candidate.length() == 13) {
			int c, d;
			c = calculateCheckDigitGTIN(candidate.substring(0, candidate.length()-1));
			d = Integer.parseInt(candidate.substring(candidate.length()-1));
			if (c != d) return false;
			return true;
		} else return false;
	}
	
	public static boolean containsGTIN12(String candidate) {
		if (candidate != null && candidate.length() == 14 && candidate.charAt(0) == '0' && candidate.charAt(1) == '0') {
			return containsGTIN12(candidate.substring(2));
		}
		if (candidate != null && candidate.length() == 12) {
			int c, d;
			c = calculateCheckDigitGTIN(candidate.substring(0, candidate.length()-1));
			d = Integer.parseInt(candidate.substring(candidate.length()-1));
			if (c != d) return false;
			return true;
		} else return false;
	}
	
	public static boolean containsGTIN8(String candidate) {
		// Strips the six-zero prefix and checks the remaining 8 digits with the same weighting.
		if (candidate != null && candidate.length() == 14 && candidate.startsWith(GTIN_8_PREFIX)) {
			return containsGTIN8(candidate.substring(GTIN_8_PREFIX.length()));
		}
		if (candidate != null && candidate.length() == 8) {
			int c, d;
			c = calculateCheckDigitGTIN(candidate.substring(0, candidate.length()-1));
			d = Integer.parseInt(candidate.substring(candidate.length()-1));
			if (c != d) return false;
			return true;
		} else return false;
	}
	
    public static byte[] getURI(EPCDecoded decoded, boolean uriTemeraPatch) {
        if(decoded == null)
            return null;
        String tmp = decoded.getURI();
        if(tmp == null)
            return null;
        
        // Drops the character right after the second '.', so
        // "urn:epc:tag:sgtin-96:1.2990001.001168.10000002" becomes
        // "urn:epc:tag:sgtin-96:1.2990001.01168.10000002".
        if(uriTemeraPatch) {
        	int index = tmp.indexOf('.', tmp.indexOf('.')+1) + 1;
            tmp = tmp.substring(0, index) + tmp.substring(index +1);
            
            // String.getBytes uses the platform default charset.
            return tmp.getBytes();
        }
        else {
            return decoded.getURI().getBytes();
        }
        
    }
}
