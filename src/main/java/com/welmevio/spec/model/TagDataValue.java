/*
 * A single tag value paired with its TagDataValueId. It can be cloned and serialized to XMaps and
 * byte arrays.
 */
package com.welmevio.spec.model;

import com.welmevio.serializable.ByteArrayMarshallable;

import net.ihg.util.xmap.XMLMarshallable;

public interface TagDataValue extends Cloneable, XMLMarshallable, ByteArrayMarshallable {

    public TagDataValueId getId();

    public Object getValue();
    
    public TagDataValue clone();
    

}
