/* Stand-in for net.ihg.util.xmap.AbstractXMLMarshallable (outside framework, not available): an
 * XMLMarshallable with an empty map and nothing to read; subclasses override what they carry. */
package net.ihg.util.xmap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;

public abstract class AbstractXMLMarshallable implements XMLMarshallable {
	public void fromXMap(Map m) throws InvalidFormatException {
	}

	public Map toXMap() {
		return new LinkedHashMap();
	}
}
