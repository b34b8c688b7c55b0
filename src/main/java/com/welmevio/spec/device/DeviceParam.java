/*
 * Enumerates device configuration parameters, each tied to a path, the Java type its value takes
 * and a TRUE/FALSE/MAYBE read-only flag. Every constant is built through the three-argument
 * constructor, so its condition is null. toXMap writes the constant's name and read-only flag, and
 * adds the condition's value only when the flag is MAYBE.
 */
package com.welmevio.spec.device;

import com.welmevio.framework.spec.Param;
import com.welmevio.spec.AdvanNetParam;
import com.welmevio.util.Constants;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.xmap.XMLMarshallableUtil;

public enum DeviceParam implements AdvanNetParam {
	/**
	 * Unlike the others, its path is the constant's own name rather than a slash-separated path.
	 */
	DEVICE_DUMMY_PARAM("DEVICE_DUMMY_PARAM",String.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	/**
	 * Autostart when the system is powered
	 */
	DEVICE_RUNTIME_AUTOSTART("/device/runtime/AutoStart",Boolean.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	
	/**
	 * Static serial number.
	 */
	DEVICE_INSTANCE_SERIAL("/device/instance/Serial",String.class,Constants.TRUE_FALSE_MAYBE.TRUE),
	
	/**
	 * Direction readphase filter.
	 */
	DEVICE_DIRECTION_DETECTION_ENABLE("/device/filters/direction/enable",Boolean.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	DEVICE_DIRECTION_DETECTION_MIN_SAMPLES("/device/filters/direction/minSample",Integer.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	DEVICE_DIRECTION_DETECTION_MAX_TIME("/device/filters/direction/maxTime",Integer.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	
	/**
	 * Triggers
	 */
	DEVICE_RUNTIME_TRIGGER_GPI_TYPE("/device/runtime/trigger/gpi/type",String.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	DEVICE_RUNTIME_TRIGGER_GPI_ENABLE("/device/runtime/trigger/gpi/enable",Boolean.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	DEVICE_RUNTIME_TRIGGER_GPI_LINE("/device/runtime/trigger/gpi/line",Integer.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	DEVICE_RUNTIME_TRIGGER_GPI_ADVANCED_CONFIG("/device/runtime/trigger/gpi/advanced",String.class,Constants.TRUE_FALSE_MAYBE.FALSE),
	DEVICE_RUNTIME_TRIGGER_DISABLEONFAIL("/device/runtime/trigger/disableOnFail", Boolean.class, Constants.TRUE_FALSE_MAYBE.FALSE),
	;

	/**
	 * Holds the path, not what getValue returns.
	 */
	private String value;
	private Class clazz;
	private Constants.TRUE_FALSE_MAYBE readOnly;
	private Param condition;
	/**
	 * The only field changed after construction, through setOptions; since each enum constant is a
	 * single shared instance, a change is seen by every user of that constant.
	 */
	private Object[] options;
	
	/**
	 * Delegates with a null condition, which is the constructor every constant here uses.
	 */
	private DeviceParam(final String value,final Class clazz,final Constants.TRUE_FALSE_MAYBE readOnly) {
		this(value, clazz, readOnly, null);
	}
	
	private DeviceParam(final String value,final Class clazz,final Constants.TRUE_FALSE_MAYBE readOnly,Param condition) {
		this.value = value;
		this.clazz = clazz;
		this.readOnly = readOnly;
		this.condition = condition;
	}
	
	/**
	 * Returns the constant name, e.g. DEVICE_RUNTIME_AUTOSTART, while getPath returns
	 * /device/runtime/AutoStart for the same constant.
	 */
	public String getValue() {
		return this.toString();
	}
	
	public String getPath() {
		return this.value;
	}

	public Class getClazz() {
		return this.clazz;
	}

	public Constants.TRUE_FALSE_MAYBE getReadOnlyParameter() {
		return this.readOnly;
	}

	/**
	 * No parameter of this enum accepts null, whatever its type.
	 */
	public boolean acceptsNull() {
		return false;
	}

    /**
     * The LinkedHashMap keeps value, read-only and condition in that order; e.g.
     * DEVICE_INSTANCE_SERIAL yields value DEVICE_INSTANCE_SERIAL, read-only TRUE and no condition
     * entry.
     */
    public Map toXMap() {
        Map m = new LinkedHashMap();
        XMLMarshallableUtil.setString(m, "value", getValue());
        XMLMarshallableUtil.setEnum(m, "read-only", readOnly);
        // No constant declared here is MAYBE, so this branch is never taken for them; a MAYBE
        // parameter would need a non-null condition.
        if (Constants.TRUE_FALSE_MAYBE.MAYBE.equals(readOnly)) {
        	XMLMarshallableUtil.setString(m, "condition", getCondition().getValue());
        }
        return m;
    }

    public void fromXMap(Map m) throws InvalidFormatException {
    	throw new RuntimeException("NOT_IMPLEMENTED");
    }

    public void addHiddenAttribute( String att) {
    	throw new RuntimeException("NOT_IMPLEMENTED");
    }

    public void addHiddenAttributes( Collection<String> atts) {
    	throw new RuntimeException("NOT_IMPLEMENTED");
    }

	public Param getCondition() {
		return condition;
	}

	public void setOptions(final Object[] options) {
		this.options = options;
	}

	public Object[] getOptions() {
		return options;
	}
}
