/*
 * Shared base for inventory responses that hold one Inventory and its device id, with two
 * encodings: an XMap form built on the AdvanNet envelope and a byte-array container of format 1.
 * The constructor calls setInventory, and subclasses override it to fill the inherited item list
 * and the epc set. So each override runs before its subclass constructor body. The order flag is
 * read once when the class loads and tells subclasses whether to sort read events.
 */
package com.welmevio.spec.message;

import com.welmevio.serializable.ByteArrayContainer;
import com.welmevio.serializable.ByteArrayEncoderManager;
import com.welmevio.serializable.ByteArrayMarshallable;
import com.welmevio.serializable.ByteArrayMarshallableUtil;
import com.welmevio.spec.model.Inventory;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.xmap.AbstractXMLMarshallable;
import net.ihg.util.xmap.XMLMarshallable;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class RESTInventorySupport extends RESTAdvanNetSupport implements InventoryMessage, ByteArrayMarshallable {

	/**
	 * Read from the global configuration, with true as the fallback value.
	 */
	protected static final boolean order = ConfigurationHelper.getGlobal().getBoolean("com.welmevio.message.inventory.Order", true);

	protected Inventory inv;
	protected String deviceId = null;
	/**
	 * EPCs already added to the item list; subclasses check it to skip repeated tags.
	 */
	protected Set<String> epc = new HashSet<String>();

	public RESTInventorySupport() {
		this(null, (Inventory) null, null);
	}

	public RESTInventorySupport(String op, Inventory inv, String advannetId) {
		this("response", op, inv, advannetId);
	}


	protected RESTInventorySupport(String type, String op, Inventory inv, String advannetId) {
		super(type, op, "2.3.0", advannetId);		
		// This is a virtual call: a subclass override runs here, after this class's fields are set
		// but before the subclass constructor body.
		setInventory(inv);
	}

	protected XMLMarshallable getContent() {
		final Map m = super.getContent().toXMap();
		// The per-event item list is dropped from the XMap form, and the whole inventory object is
		// written under inventory instead.
		m.remove("items");		
		XMLMarshallableUtil.setString(m, "deviceId", deviceId);
		XMLMarshallableUtil.setObject(m, "inventory", inv);
		return new AbstractXMLMarshallable() {
			public Map toXMap() {
				return m;
			}
		};
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		super.fromXMap(m);
		// Reads from the data submap, the same place the parent reads advanNetId.
		Map res = (Map) m.get("data");
		deviceId = XMLMarshallableUtil.getString(res, "deviceId");
		inv = (Inventory) XMLMarshallableUtil.getObject(res, "inventory");		
	}

	/**
	 * Encode the message in a byte array
	 */
	public byte[] toByteArray() {
		// Container format 1 must match the one that fromByteArray requests.
		ByteArrayContainer encoder = ByteArrayEncoderManager.getGlobal().getNewContainer("1");
		encoder.put("type", type);		
		encoder.put("ts", date);
		encoder.put("status", getStatus());
		encoder.put("deviceId", deviceId);
		// A byte round trip restores only type, ts, status, deviceId and inventory; advanNetId and
		// the item list are not in this form.
		encoder.put("inventory", inv);
		return encoder.toByteArray();

	}

	/**
	 * Loads the message from the byte array
	 */
	public void fromByteArray(byte[] content, int offset, int length) throws InvalidFormatException {
		ByteArrayContainer container = ByteArrayEncoderManager.getGlobal().getNewContainer("1");
		container.fromByteArray(content, offset, length);
		deviceId = ByteArrayMarshallableUtil.getString(container, "deviceId", false, null);
		inv = (Inventory) ByteArrayMarshallableUtil.getObject(container, "inventory");
		type = ByteArrayMarshallableUtil.getString(container, "type", true, null);
		status = ByteArrayMarshallableUtil.getString(container, "status", true, null);
		date = ByteArrayMarshallableUtil.getDate(container, "ts", true, null);
	}

	/**
	 * Loads the message from the byte array
	 */
	public void fromByteArray(byte[] content) throws InvalidFormatException {
		fromByteArray(content, 0, content.length);
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public void setDeviceId(String id) {
		this.deviceId = id;
	}

	public Inventory getInventory() {
		return inv;
	}

	public String getAdvanNetId() {
		return advanNetId;
	}

	@Override
	public String getAgentId() {
		return getAdvanNetId();
	}

	@Override
	public String getSerial() {
		return null;
	}
	
	public void setAdvanNetId(String id){
		this.advanNetId=id;
	}

}
