/*
 * Declares an enum of parameter descriptors with the same per-constant fields and behaviour as
 * MCUParam, but its constant list is empty. Each constant would carry a path, an expected value
 * class, a read-only flag and an optional condition parameter. toXMap turns these into an ordered
 * map, and setOptions attaches a mutable options array.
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
 * The Enum ExternMCUParam.
 */
public enum ExternMCUParam implements AdvanNetParam {
    /**
     * The constant list is empty, so values() returns an empty array.
     */
    ;

    private String value;
    private Class clazz;
    private Constants.TRUE_FALSE_MAYBE readOnly;
    private Param condition;
    private Object[] options;

    /**
     * The three-argument form leaves condition null, so it suits constants whose flag is not
     * MAYBE; toXMap reads the condition only for MAYBE.
     */
    ExternMCUParam(String value, Class clazz, Constants.TRUE_FALSE_MAYBE readOnly) {
        this(value, clazz, readOnly, null);
    }

    ExternMCUParam(String value, Class clazz, Constants.TRUE_FALSE_MAYBE readOnly, Param condition) {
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
        // Enum toString yields the constant name, so the serialized value is the name rather than
        // the path held in value.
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

    public boolean acceptsNull() {
        return false;
    }

    public Map toXMap() {
        Map m = new LinkedHashMap();
        XMLMarshallableUtil.setString(m, "value", getValue());
        XMLMarshallableUtil.setEnum(m, "read-only", readOnly);
        if (Constants.TRUE_FALSE_MAYBE.MAYBE.equals(readOnly)) {
            // Assumes every MAYBE constant has a non-null condition; the text written is the
            // condition's getValue, not its path.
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
        // Stores the caller's array as is on a singleton constant, so every user of that constant
        // shares it and later edits to the array show through.
        this.options = options;
    }

    public Object[] getOptions() {
        return options;
    }

}
