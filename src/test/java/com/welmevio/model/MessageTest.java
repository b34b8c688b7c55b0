/*
 * Round-trips the message classes through XMap, bytes and MessageUtil.parseMessage, using
 * inventories built with the static helpers from Tags. Probe exposes the order of a REST inventory
 * response's items, and epcs collects EPCs from read events or tag data. The tests check each
 * message's type, key layout and item shape, including which types can be read back and which
 * fields are left out. They also cover how invalid input is refused.
 */
package com.welmevio.model;

import com.welmevio.model.impl.TAntenna;
import com.welmevio.model.impl.TEvent;
import com.welmevio.model.impl.TMisc;
import com.welmevio.spec.advannet.AgentConstants.AgentConfigMessageKeys;
import com.welmevio.spec.event.AdvanNetEvent.AdvanNetEventType;
import com.welmevio.spec.message.AbstractTagMessage;
import com.welmevio.spec.message.AdvanNet1_5_X_Inventory;
import com.welmevio.spec.message.AgentConfigMessageReq;
import com.welmevio.spec.message.AgentConfigMessageRes;
import com.welmevio.spec.message.ByeTagResponseMessage;
import com.welmevio.spec.message.DefaultDeviceEventMessage;
import com.welmevio.spec.message.DefaultEventMessage;
import com.welmevio.spec.message.DefaultHiTagMessage;
import com.welmevio.spec.message.DefaultInventoryMessage;
import com.welmevio.spec.message.EPCInventoryMessage;
import com.welmevio.spec.message.EPCOnlyInventoryResponseMessage;
import com.welmevio.spec.message.HiTagResponseMessage;
import com.welmevio.spec.message.InventoryResponseMessage;
import com.welmevio.spec.message.MoveTagResponseMessage;
import com.welmevio.spec.message.RESTInventoryResponseMessage;
import com.welmevio.spec.message.RESTInventorySupport;
import com.welmevio.spec.message.ReadingsMessage;
import com.welmevio.spec.message.SimpleInventoryResponseMessage;
import com.welmevio.spec.message.TagDataMessage;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.Location;
import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.TagData;
import com.welmevio.util.MessageUtil;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.ihg.serializable.InvalidFormatException;

import static com.welmevio.model.impl.Tags.*;
import static org.junit.jupiter.api.Assertions.*;

class MessageTest {
	static {
		System.setProperty("com.welmevio.config", "src/test/resources/model/model.xml");
	}

	/**
	 * The subclass exists only to read the inherited items field in its stored order.
	 */
	static class Probe extends RESTInventoryResponseMessage {
		Probe(Inventory inv) {
			super("op", inv, "adv");
		}

		List<String> epcs() {
			List<String> l = new ArrayList<>();
			items.forEach(o -> l.add(((ReadEvent) o).getEPC()));
			return l;
		}
	}

	/**
	 * Elements must be ReadEvent or TagData; anything else fails the cast with ClassCastException.
	 */
	static Set<String> epcs(Iterable<?> c) {
		Set<String> s = new HashSet<>();
		c.forEach(o -> s.add(o instanceof ReadEvent ? ((ReadEvent) o).getEPC() : ((TagData) o).getEPC()));
		return s;
	}

	/**
	 * The located data gives the read the position 1,2,3 and location id L1, which the item maps
	 * below report.
	 */
	static TEvent located(String epc, long ts) {
		TEvent e = (TEvent) event("d1", tag(epc, ts, -60, 1, 3, 4));
		e.setLocatedData(f().createLocatedTagData(e.getFirst(), TAntenna.of("d1", 1, 0, 0), new Location(1, 2, 3, "L1")));
		return e;
	}

	@Test
	void tagMessagesWriteOneItemPerRead() {
		Inventory inv = inv("d1", located("0A", 100), event("d1", tag("0B", 200)));
		AbstractTagMessage[] ms = { new DefaultHiTagMessage(), new DefaultInventoryMessage(), new EPCInventoryMessage() };
		List<String> types = new ArrayList<>();
		for (AbstractTagMessage m : ms) {
			m.setInventory(inv);
			m.setDeviceId("d1");
			Map x = m.toXMap();
			types.add((String) x.get("type"));
			assertEquals(List.of(m.getClass().getName(), "d1"), List.of(x.get("class"), x.get("deviceId")));
			long date = (Long) x.get("date");
			// Every item's ts equals the message date, not the read's own 100 or 200, and only the
			// located read gets location-pos.
			assertEquals(List.of(Map.of("epc", "0A", "ts", date, "location-pos", "1,2,3"), Map.of("epc", "0B", "ts", date)),
					((Map) x.get("items")).get("item"));
			// These tag messages are write-only: reading their own XMap back throws.
			assertThrows(RuntimeException.class, () -> m.fromXMap(x));
		}
		assertEquals(List.of("hiTag", "simple-inventory", "epcInventory"), types);

		AdvanNet1_5_X_Inventory old = new AdvanNet1_5_X_Inventory();
		old.setInventory(inv("d1", located("0A", 100)));
		Map x = old.toXMap();
		assertEquals(List.of("inventory", "d1"), List.of(x.get("type"), x.get("deviceId")));
		// The legacy format writes every value as a string, with the read's own ts 100 and the
		// device and tag fields.
		assertEquals(List.of(Map.ofEntries(Map.entry("epc", "0A"), Map.entry("ts", "100"), Map.entry("location-id", "L1"),
				Map.entry("location-pos", "1,2,3"), Map.entry("device-id", "d1"), Map.entry("device-reader", "ip-d1"),
				Map.entry("device-readerPort", "1"), Map.entry("device-readerMuxPort", "3"), Map.entry("device-readerMuxPort2", "4"), Map.entry("tag-rssi", "-60"),
				Map.entry("tag-readcount", "1"), Map.entry("tag-phase", "0"))), ((Map) x.get("items")).get("item"));
	}

	@Test
	void restInventoryResponsesListNewestFirstAndReadBack() throws Exception {
		Inventory inv = inv("d1", event("d1", tag("01", 100)), event("d1", tag("02", 300)), event("d1", tag("03", 200)));
		Probe p = new Probe(inv);
		// Items are ordered newest first: ts 300, 200, then 100.
		assertEquals(List.of("02", "03", "01"), p.epcs());
		p.addInventory(inv("d2", event("d2", tag("02", 900)), event("d2", tag("04", 50))));
		// 02 is already present, so its newer read at 900 is not added. 04 is appended at the end
		// rather than re-sorted.
		assertEquals(List.of("02", "03", "01", "04"), p.epcs());

		InventoryResponseMessage m = new InventoryResponseMessage("x", inv, "adv");
		Map x = m.toXMap();
		assertEquals(List.of("inventory", "inventory", "OK"), List.of(x.get("type"), x.get("op"), x.get("status")));
		InventoryResponseMessage back = (InventoryResponseMessage) MessageUtil.parseMessage(viaXml(x), true);
		assertEquals(List.of("adv", "d1"), List.of(back.getAdvanNetId(), back.getDeviceId()));
		// The parsed inventory keys its items by EPC.
		assertEquals(Set.of("01", "02", "03"), back.getInventory().getItems().keySet());

		InventoryResponseMessage fromBytes = new InventoryResponseMessage();
		// The byte form keeps device id, type, status and all three reads.
		fromBytes.fromByteArray(m.toByteArray());
		assertEquals(List.of("d1", "inventory", "OK"), List.of(fromBytes.getDeviceId(), fromBytes.getType(), fromBytes.getStatus()));
		assertEquals(Set.of("01", "02", "03"), epcs(fromBytes.getInventory().getItems().values()));

		RESTInventorySupport[] ms = { new SimpleInventoryResponseMessage("x", inv, "a"), new HiTagResponseMessage("x", inv, "a"),
				new ByeTagResponseMessage("x", inv, "a"), new MoveTagResponseMessage("x", inv, "a"),
				new EPCOnlyInventoryResponseMessage("x", inv, "a") };
		List<String> types = new ArrayList<>();
		for (RESTInventorySupport s : ms) {
			Map y = s.toXMap();
			// Each REST response repeats its type as op and nests the device id under data.
			assertEquals(y.get("type"), y.get("op"));
			assertEquals("d1", ((Map) y.get("data")).get("deviceId"));
			types.add((String) y.get("type"));
		}
		assertEquals(List.of("simple-inventory", "hiTag", "byeTag", "moveTag", "epconly-inventory"), types);
		Map data = (Map) ms[4].toXMap().get("data");
		// inventorySize is written as a long, and EPC-only items are bare EPC strings.
		assertEquals(3L, data.get("inventorySize"));
		assertEquals(Set.of("01", "02", "03"), new HashSet<>((List) ((Map) data.get("items")).get("item")));
	}

	@Test
	void agentConfigValuesTravelAsJsonAndErrorsMarkTheWholeResult() throws Exception {
		AgentConfigMessageReq req = new AgentConfigMessageReq("name", "rdr-1");
		req.addParameter("on", true);
		req.addParameter("power", List.of(1, 2));
		req.setPersist(true);
		AgentConfigMessageReq back = (AgentConfigMessageReq) MessageUtil.parseMessage(viaXml(req.toXMap()), false);
		assertTrue(back.isPersist());
		// The name given to the constructor is listed as a parameter too, so three names come
		// back.
		assertEquals(Set.of("name", "on", "power"), back.getParameters());
		// Values travel as JSON, so the integers 1 and 2 return as Long.
		assertEquals(List.of("rdr-1", true, List.of(1L, 2L)), List.of(back.getObject("name"), back.getObject("on"), back.getObject("power")));

		AgentConfigMessageRes res = new AgentConfigMessageRes();
		res.addParameter("a", AgentConfigMessageKeys.OK);
		// One OK result keeps globalResult OK; adding a NOT_APPLIED turns it into WITH_ERRORS.
		assertEquals("OK", res.toXMap().get("globalResult"));
		res.addParameter("b", AgentConfigMessageKeys.NOT_APPLIED);
		Map x = viaXml(res.toXMap());
		assertEquals("WITH_ERRORS", x.get("globalResult"));
		// Overwriting globalResult has no effect: the parsed message derives it again from the
		// per-parameter results.
		x.put("globalResult", "OK");
		AgentConfigMessageRes rb = (AgentConfigMessageRes) MessageUtil.parseMessage(x, false);
		assertEquals(AgentConfigMessageKeys.NOT_APPLIED, rb.getResult("b"));
		assertEquals(AgentConfigMessageKeys.OK, rb.getResult("a"));
		assertEquals("WITH_ERRORS", rb.toXMap().get("globalResult"));

		// without parameters
		assertEquals(Set.of(), ((AgentConfigMessageReq) MessageUtil.parseMessage(viaXml(new AgentConfigMessageReq().toXMap()), false)).getParameters());
		// A response with no results also parses to an empty parameter set.
		assertEquals(Set.of(), ((AgentConfigMessageRes) MessageUtil.parseMessage(viaXml(new AgentConfigMessageRes().toXMap()), false)).getParameters());
	}

	@Test
	void eventReadingAndTagMessagesAreParsedBackByTheirType() throws Exception {
		TMisc.AnEvent ev = new TMisc.AnEvent();
		ev.advanNetId = "adv";
		ev.type = AdvanNetEventType.ADVANNET_DEVICE_STARTED;
		ev.ts = 5;
		DefaultDeviceEventMessage dm = new DefaultDeviceEventMessage();
		dm.setEvent(ev);
		dm.setDeviceId("d1");
		dm.setAdvanNetId("hidden");
		Map x = dm.toXMap();
		// Neither the message's advanNetId nor a class key is written, so parsing must pick the
		// class from the remaining keys.
		assertFalse(x.containsKey("advanNetId") || x.containsKey("class"));
		DefaultDeviceEventMessage back = (DefaultDeviceEventMessage) MessageUtil.parseMessage(viaXml(x), false);
		TMisc.AnEvent bev = (TMisc.AnEvent) back.getEvent();
		// The event's own advanNetId survives, and its ts of 5 comes back as a Long.
		assertEquals(List.of("d1", "adv", AdvanNetEventType.ADVANNET_DEVICE_STARTED, 5L), List.of(back.getDeviceId(), bev.advanNetId, bev.type, bev.ts));
		DefaultEventMessage plain = new DefaultEventMessage();
		plain.setEvent(ev);
		// A plain event message parses to DefaultEventMessage, not to the device event subclass.
		assertEquals(DefaultEventMessage.class, MessageUtil.parseMessage(viaXml(plain.toXMap()), false).getClass());

		ReadingsMessage rm = new ReadingsMessage();
		rm.setReads(List.of(event("d1", tag("0A", 1)), event("d1", tag("0B", 2))));
		// With the flag true, the message is read from the data entry of a status envelope.
		Map envelope = Map.of("status", "OK", "data", viaXml(rm.toXMap()));
		ReadingsMessage rback = (ReadingsMessage) MessageUtil.parseMessage(envelope, true);
		assertEquals(Set.of("0A", "0B"), epcs(rback.getReads()));

		TagDataMessage tm = new TagDataMessage();
		tm.setTags(List.of(tag("0C", 1), tag("0D", 1)));
		tm.setDeviceId("d3");
		TagDataMessage tback = (TagDataMessage) MessageUtil.parseMessage(viaXml(tm.toXMap()), false);
		assertEquals(Set.of("0C", "0D"), epcs(tback.getTags()));
		assertEquals("d3", tback.getDeviceId());

		// A null map gives null, not an exception.
		assertNull(MessageUtil.parseMessage(null, true));
		// An unknown type, an empty data map and a non-message map each fail with
		// InvalidFormatException.
		assertThrows(InvalidFormatException.class, () -> MessageUtil.parseMessage(Map.of("type", "nope"), false));
		assertThrows(InvalidFormatException.class, () -> MessageUtil.parseMessage(Map.of("status", "OK", "data", Map.of()), true));
		assertThrows(InvalidFormatException.class, () -> MessageUtil.parseMessage(new Location().toXMap(), false));
	}
}
