/*
 * Supplies the factory classes that the epc configuration names. Each one returns fixed values or
 * values derived from its input, so the managers and utilities built from that configuration can
 * be checked against known results. Encoding reads its header in onInit and Code reads its version
 * on each call, both through InitializableBase's configuration helper; the other factories need no
 * setup. Decoded EPCs, GS1 objects, codes and specs are built with Fake.of from maps of method
 * names to return values.
 */
package com.welmevio.epc;

import com.welmevio.Fake;
import com.welmevio.spec.bc.BCObjectFactory;
import com.welmevio.spec.code.WelmevioCode;
import com.welmevio.spec.code.WelmevioCodeException;
import com.welmevio.spec.code.WelmevioCodeFactory;
import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.spec.epc.EPCDecoded;
import com.welmevio.spec.epc.EPCEncodingFactory;
import com.welmevio.spec.gs1.GS1ObjectFactory;
import com.welmevio.spec.gs1.GTIN96;
import com.welmevio.spec.model.FirmwareInfo;
import com.welmevio.spec.product.WelmevioProductManagement;
import com.welmevio.utils.epc.bc.BcApiData;

import java.util.Map;
import java.util.Set;

import net.ihg.util.InitializableBase;

/** The parts a caller names in its configuration (src/test/resources/epc/codec.xml). */
public class Callers {

	/** Conforms to EPCs that start with the configured header; odd-length EPCs fail to decode. */
	public static class Encoding extends InitializableBase implements EPCEncodingFactory {
		String header;

		@Override
		public void onInit() {
			super.onInit();
			// The configured header is the factory's name, the prefix it conforms to and the type
			// it decodes to, so two instances with headers "30" and "35" split EPCs by their first
			// two characters.
			header = getConfigurationHelper().getString("header");
		}

		public String getName() {
			return header;
		}

		public boolean conforms(String epc) {
			return epc.startsWith(header);
		}

		public EPCDecoded decode(String epc) {
			// An odd-length EPC throws here. As CodecEpcTest shows, TagUtil.decode then returns
			// null.
			if (epc.length() % 2 != 0)
				throw new IllegalArgumentException("odd EPC " + epc);
			// The SKU is hex characters 2..7, so "30AB12CD..." gives "AB12CD". An EPC shorter than
			// eight characters throws StringIndexOutOfBoundsException.
			String sku = epc.substring(2, 8);
			return Fake.of(EPCDecoded.class, Map.of("getType", header, "getSKU", sku, "getURI", "urn:epc:tag:t:1.2990001." + sku + ".5"));
		}

		public String encode(EPCDecoded epc) {
			return null;
		}

		public EPCDecoded build(String type, String sku, long serial, String[] keys, Object[] values) {
			return null;
		}

		public EPCDecoded build(String type, String sku, long serial) {
			return null;
		}
	}

	public static class GS1 implements GS1ObjectFactory {
		public GTIN96 gtin96FromEPCGen2(String epc) {
			// The company prefix is characters 2..8: "30AB12CD00" gives "AB12CD0".
			return Fake.of(GTIN96.class, Map.of("getCompanyPrefix", epc.substring(2, 9)));
		}

		public byte[] epcGen2FromGtin96(String gtin, int filter, long serial, int infoLength) {
			return null;
		}
	}

	public static class BC implements BCObjectFactory {
		public BcApiData decode(String val) {
			return new BcApiData();
		}

		public String encode(BcApiData val) {
			return "bc";
		}
	}

	/** Codes "VFFPPRR": version digit, family, product, revision. */
	public static class Code extends InitializableBase implements WelmevioCodeFactory {
		public int getVersion() {
			// The value -1 stands for no configured version.
			return getConfigurationHelper().getInt("version", -1);
		}

		public boolean validate(String s) {
			return s.matches("\\d{7}");
		}

		public WelmevioCode parse(String c) throws WelmevioCodeException {
			if (!validate(c))
				throw new WelmevioCodeException("BAD_CODE " + c);
			// "1090301" splits into family 09, product 03 and revision 01, and the whole string is
			// kept as the complete code.
			return code(c.substring(1, 3), c.substring(3, 5), c.substring(5, 7), c);
		}
	}

	/**
	 * The helper is package-private so CodecEpcTest can build codes without parsing.
	 */
	static WelmevioCode code(String family, String product, String revision, String complete) {
		return Fake.of(WelmevioCode.class, Map.of("getFamilyCode", family, "getProductCode", product, "getProductRevision", revision,
				"getCompleteCode", complete));
	}

	/** Resolves a code to a spec whose compact code is the family and product. */
	public static class Products implements WelmevioProductManagement {
		public DeviceSpec resolve(FirmwareInfo info) {
			return null;
		}

		public DeviceSpec resolve(WelmevioCode code) {
			// Family 09 with product 03 gives the compact code "0903" and tech series "150". Every
			// other family gives "100".
			return Fake.of(DeviceSpec.class, Map.of("getCompactCode", code.getFamilyCode() + code.getProductCode(), "getTechSeries",
					"09".equals(code.getFamilyCode()) ? "150" : "100", "getCode", code));
		}

		public Set<WelmevioCode> getCodes() {
			return null;
		}
	}
}
