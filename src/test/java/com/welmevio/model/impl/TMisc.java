/*
 * Gathers test implementations of the smaller model types as static nested classes: an AdvanNet
 * event, a state message, a sensor, an inventory filter and a read trigger conf. Each class stores
 * what its setters receive in public fields and returns it from its getters. Only AnEvent writes
 * real XMap content, and only Conf parses input, reading onTime from a JSON object.
 */
package com.welmevio.model.impl;

import com.welmevio.framework.spec.event.EventBaseType;
import com.welmevio.os.io.Sensor;
import com.welmevio.os.io.SensorCalculation;
import com.welmevio.os.io.SensorSetter;
import com.welmevio.spec.advannet.StateDeviceMessage;
import com.welmevio.spec.advannet.StateDeviceMessageSetter;
import com.welmevio.spec.advannet.StateMessageSetter;
import com.welmevio.spec.device.ReadTriggerConf;
import com.welmevio.spec.event.AdvanNetEvent;
import com.welmevio.spec.model.Inventory;
import com.welmevio.spec.model.InventoryFilter;
import com.welmevio.util.JSONUtil;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.ihg.framework.condition.Condition;
import net.ihg.framework.condition.ConditionSetter;
import net.ihg.framework.message.Message;
import net.ihg.util.xmap.XMLMarshallableUtil;

/** A caller's smaller model types. */
public class TMisc {

	/** An AdvanNet event that carries its id, type and time stamp in its XMap. */
	public static class AnEvent implements AdvanNetEvent {
		public String advanNetId;
		public AdvanNetEventType type;
		public long ts;

		public String getAdvanNetId() {
			return advanNetId;
		}

		public void setAdvanNetId(String id) {
			advanNetId = id;
		}

		public long getTimeStamp() {
			return ts;
		}

		/**
		 * No message is attached to this event.
		 */
		public Message getMessage() {
			return null;
		}

		public EventBaseType getType() {
			return type;
		}

		/**
		 * Writes id, type and time stamp under the keys advanNetId, type and ts, which fromXMap
		 * reads back.
		 */
		public Map toXMap() {
			Map m = new LinkedHashMap();
			XMLMarshallableUtil.setString(m, "advanNetId", advanNetId);
			XMLMarshallableUtil.setEnum(m, "type", type);
			XMLMarshallableUtil.setLong(m, "ts", ts);
			return m;
		}

		public void fromXMap(Map m) {
			advanNetId = XMLMarshallableUtil.getString(m, "advanNetId");
			type = (AdvanNetEventType) XMLMarshallableUtil.getEnum(m, "type", AdvanNetEventType.class);
			ts = XMLMarshallableUtil.getLong(m, "ts");
		}
	}

	/**
	 * Implements both the plain and the device state setters; deviceId changes only through
	 * setDeviceId.
	 */
	public static class State implements StateDeviceMessage, StateMessageSetter, StateDeviceMessageSetter {
		public EventBaseType type;
		public Date date;
		public String message, error, deviceId;

		public void setType(EventBaseType type) {
			this.type = type;
		}

		public void setDate(Date date) {
			this.date = date;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setError(String error) {
			this.error = error;
		}

		public void setError(Throwable t) {
			// Keeps only the throwable's message, or null for a null throwable; the throwable and
			// its stack trace are not stored.
			error = t == null ? null : t.getMessage();
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public EventBaseType getType() {
			return type;
		}

		public Date getDate() {
			return date;
		}

		public String getMessage() {
			return message;
		}

		public String getError() {
			return error;
		}

		public String getDeviceId() {
			return deviceId;
		}

		public Map toXMap() {
			return new LinkedHashMap();
		}

		public void fromXMap(Map m) {
		}
	}

	public static class TSensor implements Sensor, SensorSetter {
		public String id;
		public SENSOR_TYPE type;
		public SensorCalculation chip;

		public void setId(String id) {
			this.id = id;
		}

		public void setType(SENSOR_TYPE type) {
			this.type = type;
		}

		public void setChip(SensorCalculation chip) {
			this.chip = chip;
		}

		public String getId() {
			return id;
		}

		public SENSOR_TYPE getType() {
			return type;
		}

		/**
		 * The chip set through setChip is what is returned as the sensor calculator.
		 */
		public SensorCalculation getSensorCalculator() {
			return chip;
		}
	}

	public static class Filter implements InventoryFilter, ConditionSetter {
		public Condition condition;

		public void setCondition(Condition c) {
			condition = c;
		}

		public void filter(Inventory inv) {
		}

		public Map toXMap() {
			return new LinkedHashMap();
		}

		public void fromXMap(Map m) {
		}
	}

	/** Reads its on time from JSON such as {"onTime":500}. */
	public static class Conf implements ReadTriggerConf {
		/**
		 * Starts at the interface default DEF_ON_TIME until fromJSON sets it.
		 */
		public int onTime = DEF_ON_TIME;

		public void fromJSON(String json) {
			// The JSON must be an object; a missing onTime gives null, and the cast to Number then
			// throws NullPointerException, while a non-numeric value throws ClassCastException.
			// Fractions are truncated by intValue, so 500.7 gives 500.
			Object o = ((Map) JSONUtil.fromJSON(json)).get("onTime");
			onTime = ((Number) o).intValue();
		}

		public Map<Integer, Set<Integer>> getAntennaMap() {
			// Callers get null here, not an empty map.
			return null;
		}

		public int getOnTime() {
			return onTime;
		}

		public boolean isSingleShot() {
			return false;
		}
	}
}
