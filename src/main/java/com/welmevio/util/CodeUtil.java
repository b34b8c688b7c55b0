/*
 * Parses, validates and classifies product codes through the global code and product managers, and
 * converts codes to and from a five-entry numeric form. Parsing first asks for a factory for the
 * code string: with no factory, validation returns false while parsing throws. The remaining
 * checks compare the family, product code and revision against fixed lists, or compare a device
 * spec's tech series and compact code. The spec checks return false for null specs.
 */
package com.welmevio.util;

import com.welmevio.spec.code.WelmevioCode;
import com.welmevio.spec.code.WelmevioCodeException;
import com.welmevio.spec.code.WelmevioCodeFactory;
import com.welmevio.spec.code.WelmevioCodeManager;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.product.WelmevioProductManager;

import net.ihg.util.StringUtil;

public class CodeUtil {

	public static boolean validateCode(String code){
		WelmevioCodeFactory fac = WelmevioCodeManager.getGlobal().getFactoryForCode(code);
		if(fac != null){
			return fac.validate(code);
		}
		return false;
	}
	
	/**
	 * Throws with the message CODE_FACTORY_NOT_FOUND when no factory matches. Otherwise the
	 * factory's parse result, or its own exception, passes straight through.
	 */
	public static WelmevioCode parseCode(String code) throws WelmevioCodeException{
		WelmevioCodeFactory fac = WelmevioCodeManager.getGlobal().getFactoryForCode(code);
		if(fac == null){
			throw new WelmevioCodeException("CODE_FACTORY_NOT_FOUND");
		}
		return fac.parse(code);
	}

	public static DeviceSpec resolveSpec(WelmevioCode code)  throws WelmevioCodeException{
		return WelmevioProductManager.getGlobal().getManagement().resolve(code);
	}

	/**
	 * Parses and then resolves, so a failure in either step surfaces as a WelmevioCodeException.
	 */
	public static DeviceSpec resolveSpec(String productCode) throws WelmevioCodeException{
		return WelmevioProductManager.getGlobal().getManagement().resolve(parseCode(productCode));
	}

	/**
	 * Matches exactly and case-sensitively against each entry. A null pCode matches nothing, and
	 * an empty array gives false.
	 */
	public static boolean contains( String pCode, String[] codes) {
		for(String s : codes){
			if(s.equals(pCode)){
				return true;
			}
		}
		return false;
	}

	/**
	 * The first byte is the digit count; the rest are a big-endian unsigned number padded with '0'
	 * to that count. Example: [4,0,0,0,123] gives "0123". Any failure, including an empty array,
	 * becomes WelmevioCodeException.
	 */
	public static WelmevioCode fromByteArray(byte[] bb) throws WelmevioCodeException{
		String code = null;
		try {
			int length  = bb[0];
			int intCode = 0;
			for(int i = 1; i < bb.length; ++i){
				// Four number bytes fill the int exactly, which is the layout toByteArray writes.
				// The last entry is the lowest byte.
				intCode += (bb[i]&0xff) << ((bb.length-i-1)*8);
			}
			code = "" + intCode;
			code = StringUtil.expandString(code, length, '0', 0);
		} catch (Exception e) {
			throw new WelmevioCodeException(e.getMessage());
		}
		// This call sits outside the try block, so its exceptions reach the caller unwrapped.
		return parseCode(code);
	}

	/**
	 * Inverse of fromByteArray. Entry 0 is the length of the complete code string, and entries 1
	 * to 4 hold the parsed integer from highest byte to lowest, each in the range 0 to 255.
	 * Example: "0123" gives [4, 0, 0, 0, 123]. A code that does not parse as an int throws
	 * WelmevioCodeException.
	 */
	public static int[] toByteArray ( WelmevioCode code ) throws WelmevioCodeException{
		int intCode;
		try {
			intCode = Integer.parseInt(code.getCompleteCode());
		} catch (NumberFormatException e) {
			throw new WelmevioCodeException(e.getMessage());
		}
		int[] b = new int[5];
		b[0] = code.getCompleteCode().length();
		for ( int i = 1; i < b.length; ++i ) {
			b[i] = (intCode >> ((b.length-1-i)*8))&0xff;
		}
		return b;
	}
	/**
	 * Returns true only for the ADRD family with product code 03 or 04, whatever the revision.
	 */
	public static boolean isEnclosed(WelmevioCode code){
		if(WelmevioCode.ADRD_FAMILY.equals(code.getFamilyCode())){
			if(code.getProductCode().equals("03") || code.getProductCode().equals("04")){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Only ADRD products 01 and 02 at revision 01 or 02 count. The same products at revision 03
	 * give false.
	 */
	public static boolean hasHumiditySensor(WelmevioCode code){
		if(WelmevioCode.ADRD_FAMILY.equals(code.getFamilyCode())){
			if("01".equals(code.getProductCode()) && "01".equals(code.getProductRevision())){
				return true;
			}else
			if("01".equals(code.getProductCode()) && "02".equals(code.getProductRevision())){
				return true;
			}else
			if("02".equals(code.getProductCode()) && "01".equals(code.getProductRevision())){
				return true;
			}else
			if("02".equals(code.getProductCode()) && "02".equals(code.getProductRevision())){
				return true;
			}
		}
		return false;
	}

	/**
	 * The product code alone is not enough. For example, ADRD 02 at revision 01 gives false, while
	 * revisions 02 and 03 give true. Families other than ADRD and ADPN always give false.
	 */
	public static boolean hasWifi(WelmevioCode code){
		if(WelmevioCode.ADRD_FAMILY.equals(code.getFamilyCode())){
			if("02".equals(code.getProductCode()) && "02".equals(code.getProductRevision())){
				return true;
			}else
			if("02".equals(code.getProductCode()) && "03".equals(code.getProductRevision())){
				return true;
			}else
			if("04".equals(code.getProductCode()) && "01".equals(code.getProductRevision())){
				return true;
			}else
			if("04".equals(code.getProductCode()) && "02".equals(code.getProductRevision())){
				return true;
			}		}
		else if(WelmevioCode.ADPN_FAMILY.equals(code.getFamilyCode())){
			if("02".equals(code.getProductCode()) && "02".equals(code.getProductRevision())){
				return true;
			}else
			if("02".equals(code.getProductCode()) && "03".equals(code.getProductRevision())){
				return true;
			}else
			if("51".equals(code.getProductCode()) && "01".equals(code.getProductRevision())){
				return true;
			}else
			if("51".equals(code.getProductCode()) && "02".equals(code.getProductRevision())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A null spec, a null series or a spec with no tech series all give false.
	 */
	public static boolean isTechSeries( DeviceSpec spec, String series ){
		if( spec != null && series != null && spec.getTechSeries() != null) {
			return series.equals(spec.getTechSeries());
		}
		return false;
	}
	
	/**
	 * Returns true for any spec outside series 50 and 100, including a null spec or one with no
	 * tech series, because isTechSeries returns false in those cases.
	 */
	public static boolean isTechSeriesWithPlatform(DeviceSpec spec) {
		return !isTechSeries(spec, WelmevioCode.TECH_SERIES_50) 
				&& !isTechSeries(spec, WelmevioCode.TECH_SERIES_100);
	}
	
	/**
	 * Two specs are compatible when their compact codes are equal. Either spec being null gives
	 * false.
	 */
	public static boolean areCompatibleSpecs(DeviceSpec spec1, DeviceSpec spec2) {
		if(spec1 != null && spec2 != null) {
			return spec1.getCompactCode().equals(spec2.getCompactCode());		
		}
		return false;	
	}
}
