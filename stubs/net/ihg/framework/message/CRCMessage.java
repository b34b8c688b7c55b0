/* Stand-in for net.ihg.framework.message.CRCMessage (outside framework, not available): called members only.
 * A message whose XMap carries "crc": the CRC32 (hex) of the subclass's crcValue() text. */
package net.ihg.framework.message;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class CRCMessage extends AbstractMessage {
	/** The crc read by fromXMap. */
	protected String crc;

	public CRCMessage(String type) {
		super(type);
	}

	protected abstract String crcValue();

	@Override
	public Map toXMap() {
		Map m = super.toXMap();
		if (!hiddenAttributes.contains("crc")) {
			String v = crcValue();
			CRC32 c = new CRC32();
			c.update((v == null ? "" : v).getBytes(StandardCharsets.UTF_8));
			XMLMarshallableUtil.setString(m, "crc", Long.toHexString(c.getValue()));
		}
		return m;
	}

	@Override
	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		crc = XMLMarshallableUtil.getString(m, "crc");
	}
}
