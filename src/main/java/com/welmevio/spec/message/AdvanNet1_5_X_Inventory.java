/*
 * Builds a map of flat strings for an inventory. deviceId goes at the top level, then an "items"
 * map holds one "item" child per read event. Each item has its EPC, the first read's timestamp,
 * the location id and position, the device and reader address, and the antenna, mux, RSSI, read
 * count and phase values of that first read. LinkedHashMap keeps the keys in insertion order.
 * setInventory must be called before toXMap, while fromXMap and addInventory throw
 * InvalidFormatException.
 */
package com.welmevio.spec.message;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagDataValueId;

import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;
import net.ihg.util.xmap.XMapUtil;

public class AdvanNet1_5_X_Inventory extends DeviceMessageSupport implements
		InventoryMessage {

	protected Inventory inv;
	protected String location;
	protected String id;

	public AdvanNet1_5_X_Inventory() {
		this("inventory");
	}

	public AdvanNet1_5_X_Inventory(String type) {
		super(type);
	}

	@Override
	public Map toXMap() {
		Map result = super.toXMap();
		XMLMarshallableUtil.setString(result, "deviceId", this.inv
				.getDeviceId());

		Map mm = new LinkedHashMap();

		for (ReadEvent re : this.inv.getItems().values()) {
			Map tmp = new LinkedHashMap();
			XMLMarshallableUtil.setString(tmp, "epc", re.getEPC());
			// The TIME_STAMP value is cast to Long and joined to an empty string, so a missing
			// value is written as the text "null".
			XMLMarshallableUtil.setString(tmp, "ts",
					""
							+ (Long) re.getFirst().getDataForId(
									TagDataValueId.TIME_STAMP));
			// Each read event is expected to carry located data with a location, since it is
			// dereferenced here without a check.
			XMLMarshallableUtil.setString(tmp, "location-id", re
					.getLocatedData().getLocation().getLocID());
			XMLMarshallableUtil
					.setString(
							tmp,
							"location-pos",
							re.getLocatedData().getLocation().getX()
									+ ","
									+ re.getLocatedData().getLocation().getY()
									+ ","
									+ re.getLocatedData().getLocation().getZ());
			XMLMarshallableUtil.setString(tmp, "device-id", this.inv
					.getDeviceId());
			XMLMarshallableUtil.setString(tmp, "device-reader", re.getDeviceIP());
			// These five values all come from getFirst() and are turned into strings with
			// toString, so each id must be present in the event's first read.
			XMLMarshallableUtil.setString(tmp, "device-readerPort", re.getFirst().getDataForId(
					TagDataValueId.ANTENNA_PORT).toString());
			XMLMarshallableUtil.setString(tmp, "device-readerMuxPort", re.getFirst().getDataForId(
					TagDataValueId.MUX1).toString());
			XMLMarshallableUtil.setString(tmp, "device-readerMuxPort2", re.getFirst().getDataForId(
					TagDataValueId.MUX2).toString());
			XMLMarshallableUtil.setString(tmp, "tag-rssi", re.getFirst().getDataForId(
					TagDataValueId.RSSI).toString());
			XMLMarshallableUtil.setString(tmp, "tag-readcount", re.getFirst().getDataForId(
					TagDataValueId.READ_COUNT).toString());
			XMLMarshallableUtil.setString(tmp, "tag-phase", re.getFirst().getDataForId(
					TagDataValueId.RF_PHASE).toString());
			XMapUtil.addMultipleChild(mm, "item", tmp);
		}
		result.put("items", mm);
		return result;
	}

	@Override
	public void fromXMap(Map m) throws InvalidFormatException {
		throw new InvalidFormatException("NOT_IMPLEMENTED");
	}

	@Override
	public void setInventory(Inventory inv) {
		this.inv = inv;
	}

	@Override
	public void addInventory(Inventory inv) {
		throw new InvalidFormatException("NOT_IMPLEMENTED");
	}

	@Override
	public Inventory getInventory() {
		return this.inv;
	}
}
