/*
 * Enumerates the parameters an MCU exposes. Each parameter pairs a lookup path with the expected
 * value class and a TRUE/FALSE/MAYBE read-only flag; MAYBE entries also name the parameter whose
 * value decides that flag. The constants are shared singletons whose fields are fixed at
 * construction, except options, which setOptions can replace at run time for every user. toXMap
 * turns a constant into an ordered map holding the constant name, the read-only flag and, for
 * MAYBE entries, the condition's name.
 */
package com.welmevio.spec.mcu;

import com.welmevio.framework.spec.Param;
import com.welmevio.spec.AdvanNetParam;
import com.welmevio.util.Constants;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

/**
 * The Enum MCUParam.
 */
public enum MCUParam implements AdvanNetParam {
	/**
	 * MCU_GPO_NUMBER and MCU_GPI_NUMBER name MCU_GPIO_BIDIRECTIONAL as their condition, and
	 * MCU_DATETIME and MCU_TIMEZONE their own *_SUPPORT constant, so they must stay after it,
	 * because an enum constant cannot refer to one declared later. Paths are
	 * either plain names, e.g. MCU_GPIO_NUMBER, or slash-separated keys, e.g. /mcu/gpo/op/line.
	 * getPath returns them and getValue does not.
	 */
	MCU_GPIO_BIDIRECTIONAL("MCU_GPIO_BIDIRECTIONAL", Boolean.class,
			Constants.TRUE_FALSE_MAYBE.TRUE), MCU_GPIO_NUMBER("MCU_GPIO_NUMBER",
			Integer.class, Constants.TRUE_FALSE_MAYBE.TRUE), MCU_GPO_NUMBER(
			"MCU_GPO_NUMBER", Integer.class, Constants.TRUE_FALSE_MAYBE.MAYBE,
			MCU_GPIO_BIDIRECTIONAL), MCU_GPI_NUMBER("MCU_GPI_NUMBER",
			Integer.class, Constants.TRUE_FALSE_MAYBE.MAYBE, MCU_GPIO_BIDIRECTIONAL), MCU_GPI_NOTIFICATION_SUPPORTED(
			"/mcu/gpi/notification/supported", Boolean.class,
			Constants.TRUE_FALSE_MAYBE.TRUE), MCU_GPI_NOTIFICATION_ENABLE(
			"/mcu/gpi/notification/enable", Boolean.class,
			Constants.TRUE_FALSE_MAYBE.FALSE), MCU_SENSOR_NOTIFICATION_SUPPORTED(
			"/mcu/sensor/notification/supported", Boolean.class,
			Constants.TRUE_FALSE_MAYBE.TRUE), MCU_SENSOR_NOTIFICATION_ENABLE(
			"/mcu/sensor/notification/enable", Boolean.class,
			Constants.TRUE_FALSE_MAYBE.FALSE), MCU_SENSOR_NOTIFICATION_PERIOD(
			"/mcu/sensor/notification/period", Long.class,
			Constants.TRUE_FALSE_MAYBE.FALSE), MCU_GPO_OP_LINE("/mcu/gpo/op/line",
			Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE), MCU_BUZZER_OP_LINE(
			"/mcu/buzzer/op/line", Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE), MCU_SPEAKER_OP_LINE(
			"/mcu/speaker/op/line", Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE), MCU_SENSOR_OP_LINE(
			"/mcu/sensor/op/line", Integer.class, Constants.TRUE_FALSE_MAYBE.FALSE), MCU_SPEAKER_ONE_SHOT_VOLUME(
			"/mcu/speaker/one-shot/volume", Integer.class,
			Constants.TRUE_FALSE_MAYBE.FALSE), MCU_NET_CHANGE_SUPPORT(
			"MCU_NET_CHANGE_SUPPORT", Boolean.class, Constants.TRUE_FALSE_MAYBE.TRUE), MCU_NET_DHCP_SUPPORT(
			"MCU_NET_DHCP_SUPPORT", Boolean.class, Constants.TRUE_FALSE_MAYBE.TRUE), MCU_DATETIME_SUPPORT(
			"MCU_DATETIME_SUPPORT", Boolean.class, Constants.TRUE_FALSE_MAYBE.TRUE), MCU_DATETIME(
			"MCU_DATETIME", String.class, Constants.TRUE_FALSE_MAYBE.MAYBE, MCU_DATETIME_SUPPORT), MCU_TIMEZONE_SUPPORT(
			"MCU_TIMEZONE_SUPPORT", Boolean.class, Constants.TRUE_FALSE_MAYBE.TRUE), MCU_TIMEZONE(
			"MCU_TIMEZONE", String.class, Constants.TRUE_FALSE_MAYBE.MAYBE, MCU_TIMEZONE_SUPPORT), MCU_TIMEZONE_LIST(
			"MCU_TIMEZONE_LIST", String.class, Constants.TRUE_FALSE_MAYBE.TRUE);

	/**
	 * For the plain-name constants the path equals the constant name, e.g. MCU_TIMEZONE, so
	 * getValue and getPath agree there.
	 */
	private String value;
	/**
	 * Class the value must have, e.g. Long for MCU_SENSOR_NOTIFICATION_PERIOD and Integer for the
	 * op-line entries.
	 */
	private Class clazz;
	/**
	 * TRUE for fixed capabilities such as the *_SUPPORT flags, FALSE for settable entries such as
	 * the notification enables, and MAYBE where a condition decides.
	 */
	private Constants.TRUE_FALSE_MAYBE readOnly;
	/**
	 * Null for constants built with the three-argument constructor; all four MAYBE constants set
	 * it, and toXMap depends on that.
	 */
	private Param condition;
	/**
	 * Starts null for each constant and changes only through setOptions.
	 */
	private Object[] options;

	/**
	 * Delegates with a null condition; every constant whose flag is TRUE or FALSE uses this form.
	 */
	MCUParam(String value, Class clazz, Constants.TRUE_FALSE_MAYBE readOnly) {
		this(value, clazz, readOnly, null);
	}

	MCUParam(String value, Class clazz, Constants.TRUE_FALSE_MAYBE readOnly,
			Param condition) {
		this.value = value;
		this.clazz = clazz;
		this.readOnly = readOnly;
		this.condition = condition;
	}

	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	@Override
	public String getValue() {
		// Enum toString gives the declared name, e.g. MCU_GPO_OP_LINE, whereas getPath returns
		// /mcu/gpo/op/line.
		return this.toString();
	}

	public String getPath() {
		return value;
	}

	public Class getClazz() {
		return clazz;
	}

	public Constants.TRUE_FALSE_MAYBE getReadOnlyParameter() {
		return readOnly;
	}

	/**
	 * No constant accepts a null value.
	 */
	public boolean acceptsNull() {
		return false;
	}

	public Map toXMap() {
		// LinkedHashMap keeps insertion order: value, read-only, then condition. For example,
		// MCU_GPO_NUMBER yields value MCU_GPO_NUMBER, read-only MAYBE and condition
		// MCU_GPIO_BIDIRECTIONAL, while MCU_GPIO_NUMBER, flagged TRUE, yields only the first two
		// keys.
		Map m = new LinkedHashMap();
		XMLMarshallableUtil.setString(m, "value", getValue());
		XMLMarshallableUtil.setEnum(m, "read-only", readOnly);
		if (Constants.TRUE_FALSE_MAYBE.MAYBE.equals(readOnly)) {
			// Writes the condition's constant name, not its path, so MCU_DATETIME gives
			// MCU_DATETIME_SUPPORT.
			XMLMarshallableUtil.setString(m, "condition", getCondition().getValue());
		}
		return m;
	}

	public void fromXMap(Map m) throws InvalidFormatException {
		throw new RuntimeException("NOT_IMPLEMENTED");
	}

	public void addHiddenAttribute(String att) {
		throw new RuntimeException("NOT_IMPLEMENTED");
	}

	public void addHiddenAttributes(Collection<String> atts) {
		throw new RuntimeException("NOT_IMPLEMENTED");
	}

	public Param getCondition() {
		return condition;
	}

	/**
	 * Sets the options.
	 * 
	 * @param options
	 *            the options
	 */
	public void setOptions(Object[] options) {
		// Replaces the reference on a singleton constant without copying, so every holder of that
		// constant sees the change.
		this.options = options;
	}

	public Object[] getOptions() {
		return options;
	}

}
