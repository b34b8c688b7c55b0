import com.welmevio.spec.gs1.GS1Manager;
import com.welmevio.util.GS1Util;
import com.welmevio.util.TagUtil;

/**
 * Example of use: GTIN check digits and an EPC hex mask, with the configured GS1 manager.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example {
	public static void main(String[] args) {
		String body = "0590123400049";
		int check = GS1Util.calculateCheckDigitGTIN(body);
		System.out.println("GTIN-14 " + body + check + " valid: " + GS1Util.isGTIN14(body + check));

		String epc = "3034257BF7194E4000001A85";
		System.out.println("EPC " + epc + " has 257BF7 at bit 16: " + TagUtil.acceptsHex(epc, "257BF7", 16));

		System.out.println("GS1 manager from the configuration: " + (GS1Manager.getGlobal() != null));
	}
}
