/*
 * Test implementation of Inventory and InventorySetter that keeps read events in a LinkedHashMap
 * keyed by EPC, so iteration follows insertion order. setItems and addInventory both add by EPC
 * but treat duplicates differently. The XMap form round-trips device id, type and items but not
 * the elapsed time. makeImmutable only records the flag; no method here checks it.
 */
package com.welmevio.model.impl;

import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventorySetter;
import com.welmevio.spec.model.ReadEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.util.xmap.XMLMarshallableUtil;

/** A caller's Inventory: read events by EPC. */
public class TInv implements Inventory, InventorySetter {
	public Type type;
	public String deviceId;
	public long time;
	/**
	 * The map object is never replaced; fromXMap clears it instead, and getItems hands out this
	 * same map, so callers can change it.
	 */
	public final Map<String, ReadEvent> items = new LinkedHashMap<>();
	public boolean immutable;

	public void setType(Type type) {
		this.type = type;
	}

	public void setItems(Collection<ReadEvent> list, boolean excludeDuplicates) {
		// A null list adds nothing; with excludeDuplicates the first event of an EPC stays, and
		// without it a later event replaces the earlier one while the key keeps its original
		// position.
		if (list != null)
			for (ReadEvent re : list)
				if (!excludeDuplicates || !items.containsKey(re.getEPC()))
					items.put(re.getEPC(), re);
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setDeviceId(String id) {
		deviceId = id;
	}

	public void makeImmutable() {
		immutable = true;
	}

	public Type getType() {
		return type;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public Map<String, ReadEvent> getItems() {
		return items;
	}

	public int size() {
		return items.size();
	}

	public long getEllapsedTime() {
		return time;
	}

	public void addInventory(Inventory inv) {
		// For a shared EPC the event already here is kept; new EPCs are appended after the
		// existing ones.
		for (ReadEvent re : inv.getItems().values())
			items.putIfAbsent(re.getEPC(), re);
	}

	public Map toXMap() {
		Map m = new LinkedHashMap();
		XMLMarshallableUtil.setString(m, "deviceId", deviceId);
		XMLMarshallableUtil.setEnum(m, "type", type);
		XMLMarshallableUtil.setMapOfMarshallables(m, "items", "item", items.values());
		return m;
	}

	public void fromXMap(Map m) {
		deviceId = XMLMarshallableUtil.getString(m, "deviceId");
		type = (Type) XMLMarshallableUtil.getEnum(m, "type", Type.class);
		items.clear();
		for (Object re : XMLMarshallableUtil.getMapOfMarshallables(m, "items", "item"))
			items.put(((ReadEvent) re).getEPC(), (ReadEvent) re);
	}

	public void activate() {
	}

	public Inventory getPoolObject() {
		return this;
	}
}
