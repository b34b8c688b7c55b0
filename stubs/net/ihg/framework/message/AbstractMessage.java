/* Stand-in for net.ihg.framework.message.AbstractMessage (outside framework, not available): called members only.
 * Base of the messages: a type, a creation date and the names of attributes that toXMap must not write.
 * XMap: "type", "date" (long millis), "class" (alias of the message class). */
package net.ihg.framework.message;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class AbstractMessage implements Message {
	protected Set<String> hiddenAttributes = new HashSet<String>();
	protected String type;
	protected Date date;

	public AbstractMessage(String type) {
		this.type = type;
		this.date = new Date();
	}

	/** The attribute will not be written by toXMap. */
	public void addHiddenAttribute(String name) {
		hiddenAttributes.add(name);
	}

	/** Throws InvalidFormatException when this message's type is not the expected one. */
	protected void assertMessageType(String expected) {
		if (!Objects.equals(expected, type)) {
			throw new InvalidFormatException("INVALID_MESSAGE_TYPE: expected[" + expected + "] found[" + type + "]");
		}
	}

	public String getType() {
		return type;
	}

	public Map toXMap() {
		Map m = new LinkedHashMap();
		if (!hiddenAttributes.contains("type") && type != null) {
			XMLMarshallableUtil.setString(m, "type", type);
		}
		if (!hiddenAttributes.contains("date") && date != null) {
			XMLMarshallableUtil.setLong(m, "date", date.getTime());
		}
		if (!hiddenAttributes.contains("class")) {
			XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(getClass().getName()));
		}
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		type = XMLMarshallableUtil.getString(m, "type");
		date = m.get("date") == null ? null : new Date(XMLMarshallableUtil.getLong(m, "date"));
	}

	/** Same class and same type. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		return o != null && o.getClass() == getClass() && Objects.equals(type, ((AbstractMessage) o).type);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getClass(), type);
	}
}
