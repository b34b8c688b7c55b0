/*
 * Base for the tag ops. Its map form holds only the class alias, its fromXMap reads nothing so
 * every subclass can call super, and hidden attributes are ignored.
 */
package com.welmevio.spec.reader.op;

import com.welmevio.spec.op.RFIDOp;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ClassFactoryUtil;
import net.ihg.util.InitializableBase;
import net.ihg.util.xmap.XMLMarshallableUtil;

public abstract class RFIDOpSupport 
extends InitializableBase 
implements RFIDOp {
    /**
     * Defaults to 200, and neither toXMap nor fromXMap touches it.
     */
    protected int timeout = 200;

    public void onInit() {
        super.onInit();
        getConfigurationHelper();
    }

    public Map toXMap() {
        Map m = new LinkedHashMap();
        XMLMarshallableUtil.setString(m, "class", ClassFactoryUtil.getJavaClassnameAlias(this));
        return m;
    }

    public void fromXMap(Map m) throws InvalidFormatException {
    }


    public void addHiddenAttribute(String att) {
    }

    public void addHiddenAttributes(Collection<String> atts) {
    }

}
