package com.welmevio.util;

import com.welmevio.spec.message.AgentConfigMessageReq;
import com.welmevio.spec.message.AgentConfigMessageRes;
import com.welmevio.spec.message.ByeTagResponseMessage;
import com.welmevio.spec.message.DefaultDeviceEventMessage;
import com.welmevio.spec.message.DefaultEventMessage;
import com.welmevio.spec.message.GPIMessage;
import com.welmevio.spec.message.HiTagResponseMessage;
import com.welmevio.spec.message.InventoryResponseMessage;
import com.welmevio.spec.message.MoveTagResponseMessage;
import com.welmevio.spec.message.ReadingsMessage;
import com.welmevio.spec.message.SimpleInventoryResponseMessage;
import com.welmevio.spec.message.TagDataMessage;

import java.util.HashMap;
import java.util.Map;

import net.ihg.framework.message.Message;
import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * Rebuilds messages from their XMap.
 */
public class MessageUtil {

	/**
	 * The message class read for each message type when the map names no class. Where a type is
	 * written by several classes, the one that can read it back is kept (the tag messages of
	 * AbstractTagMessage and AdvanNet1_5_X_Inventory only write).
	 */
	private static final Map<String, Class<? extends Message>> TYPES = new HashMap<String, Class<? extends Message>>();

	static {
		TYPES.put(InventoryResponseMessage.TYPE, InventoryResponseMessage.class);
		TYPES.put(SimpleInventoryResponseMessage.TYPE, SimpleInventoryResponseMessage.class);
		TYPES.put(HiTagResponseMessage.TYPE, HiTagResponseMessage.class);
		TYPES.put(ByeTagResponseMessage.TYPE, ByeTagResponseMessage.class);
		TYPES.put(MoveTagResponseMessage.TYPE, MoveTagResponseMessage.class);
		TYPES.put(DefaultEventMessage.TYPE, DefaultEventMessage.class);
		TYPES.put(DefaultDeviceEventMessage.TYPE, DefaultDeviceEventMessage.class);
		TYPES.put(ReadingsMessage.TYPE, ReadingsMessage.class);
		TYPES.put(TagDataMessage.TYPE, TagDataMessage.class);
		TYPES.put(GPIMessage.TYPE, GPIMessage.class);
		TYPES.put(AgentConfigMessageReq.TYPE, AgentConfigMessageReq.class);
		TYPES.put(AgentConfigMessageRes.TYPE, AgentConfigMessageRes.class);
	}

	/**
	 * Builds the message that an XMap describes: through its "class" entry, or else its "type".
	 * 
	 * @param m
	 *            the XMap
	 * @param raw
	 *            true when m is a server reply as read (status plus "data"): a reply that does not
	 *            describe a message itself carries it in its "data" entry. False when m is the
	 *            message's own map.
	 * @return the message, or null for a null map
	 * @throws InvalidFormatException
	 *             when the map describes no known message or the message cannot read it
	 */
	public static Message parseMessage(Map m, boolean raw) {
		if (m == null) {
			return null;
		}
		Map msg = m;
		if (raw && !describesMessage(m) && m.get("data") instanceof Map) {
			msg = (Map) m.get("data");
		}
		Object o;
		if (msg.get("class") != null) {
			o = XMLMarshallableUtil.getObjectFromMap(msg);
		} else {
			String type = XMLMarshallableUtil.getString(msg, "type");
			Class<? extends Message> clazz = type == null ? null : TYPES.get(type.trim());
			if (clazz == null) {
				throw new InvalidFormatException("UNKNOWN_MESSAGE_TYPE: " + type);
			}
			try {
				o = clazz.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new InvalidFormatException("CANNOT_CREATE_MESSAGE: " + type, e);
			}
			((Message) o).fromXMap(msg);
		}
		if (!(o instanceof Message)) {
			throw new InvalidFormatException("NOT_A_MESSAGE: " + msg.get("class"));
		}
		return (Message) o;
	}

	private static boolean describesMessage(Map m) {
		Object type = m.get("type");
		return m.get("class") != null || (type instanceof String && TYPES.containsKey(((String) type).trim()));
	}
}
