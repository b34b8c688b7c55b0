/* Stand-in for com.welmevio.framework.spec.rest.msg.RESTListResponseMessage (outside framework, not available): called members only.
 * A REST response holding a list of items. XMap: the message entries, "op", "version", "status" and, under "data",
 * the content: {tagName: [item XMaps, each with its "class"]}. */
package com.welmevio.framework.spec.rest.msg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ihg.framework.message.AbstractMessage;
import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.AbstractXMLMarshallable;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class RESTListResponseMessage extends AbstractMessage {
	protected String status = "OK";
	protected List items = new ArrayList();
	protected String op;
	protected String version;
	/** Element name of each item. */
	protected String tagName = "items";

	public RESTListResponseMessage(String type, String op, String version) {
		super(type);
		this.op = op;
		this.version = version;
	}

	public void addItem(XMLMarshallable item) {
		items.add(item);
	}

	/** The items as {tagName: list of item XMaps}; subclasses add to or replace it. */
	protected XMLMarshallable getContent() {
		final Map m = new LinkedHashMap();
		XMLMarshallableUtil.setList(m, tagName, new ArrayList(items));
		return new AbstractXMLMarshallable() {
			public Map toXMap() {
				return m;
			}
		};
	}

	public String getStatus() {
		return status;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	@Override
	public Map toXMap() {
		Map m = super.toXMap();
		XMLMarshallableUtil.setString(m, "op", op);
		XMLMarshallableUtil.setString(m, "version", version);
		XMLMarshallableUtil.setString(m, "status", status);
		m.put("data", getContent().toXMap());
		return m;
	}

	@Override
	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		op = XMLMarshallableUtil.getString(m, "op");
		version = XMLMarshallableUtil.getString(m, "version");
		status = XMLMarshallableUtil.getString(m, "status");
		items.clear();
		Object data = m.get("data");
		if (data instanceof Map && ((Map) data).get(tagName) != null) {
			items.addAll(XMLMarshallableUtil.getList((Map) data, tagName));
		}
	}
}
