/*
 * Matches a tag whose EPC equals one stored hex string, ignoring case. The value is set through
 * the constructor, setEPC or fromXMap, and toXMap writes it back under "epc" beside the class
 * alias from TagFilterSupport.
 */
package com.welmevio.spec.filter;

import com.welmevio.spec.model.TagData;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.HexStringX;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class EPCBasedTagFilter extends TagFilterSupport {

	private String hex;

	// looks up the class factory entry when the class is loaded
	static {
		ClassFactoryUtil.getObject("EPC_TAG_FILTER");
	};

	public EPCBasedTagFilter() {
		super();

	}

	public EPCBasedTagFilter(String hex) {
		super();
		this.hex = HexStringX.cleanHex(hex);

	}

	public String getHex() {
		return hex;
	}

	public boolean accepts(TagData tag) {
		// When no EPC has been set, every tag passes. Otherwise, the tag's EPC is cleaned with
		// cleanHex before the case-insensitive comparison.
		return hex != null ? hex.equalsIgnoreCase(HexStringX.cleanHex(tag
				.getEPC())) : true;
	}

	public Map toXMap() {
		Map m = super.toXMap();

		XMLMarshallableUtil.setString(m, "epc", hex);

		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);

		hex = XMLMarshallableUtil.getString(m, "epc");
	}

	public boolean isActive() {
		return true;
	}

	public String toString() {
		// The text is the serialized map, so it shows the class alias and the epc entry.
		return toXMap().toString();
	}

	public void setEPC(String epc) {
		this.hex = HexStringX.cleanHex(epc);
	}
}
