/* Stand-in for net.ihg.util.xmap.XMLMarshallable (outside framework, not available): an object written
 * to and read from an XMap. */
package net.ihg.util.xmap;

import java.util.Map;

import net.ihg.serializable.InvalidFormatException;

public interface XMLMarshallable {
	void fromXMap(Map m) throws InvalidFormatException;

	Map toXMap();
}
