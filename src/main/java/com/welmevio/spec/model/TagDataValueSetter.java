/*
 * Sets the id and value of a tag value, the write-side counterpart of TagDataValue.
 */
package com.welmevio.spec.model;

public interface TagDataValueSetter {

    public void setId(TagDataValueId id);
    
    public void setValue(Object value);
    
}
