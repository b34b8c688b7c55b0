/*
 * Stores values in a map keyed by antenna position, packing port, mux1 and mux2 into one int key.
 * The int overloads and the TagDataX overloads use the same packing, so a value stored one way can
 * be read back the other way.
 */
package com.welmevio.util;

import com.welmevio.spec.model.TagDataX;

import java.util.HashMap;
import java.util.Map;

/**
 * A container to hold data per antenna port and multiplexer positions.
 */
public class AntennaDataContainer {

    private Map<Integer, Object> map;

    /**
     * Instances come from getContainer; the constructor is protected, so subclasses can still call
     * it.
     */
    protected AntennaDataContainer() {
        this.map = new HashMap<Integer, Object>();
    }

    public static AntennaDataContainer getContainer() {
        return new AntennaDataContainer();
    }

    public void setValue(int port, int mux1, int mux2, Object value) {
        // Each part keeps only its low four bits: port in bits 0 to 3, mux1 in bits 4 to 7, mux2
        // in bits 8 to 11. For example (1,1,1) gives 0x111 = 273. Port 17 shares a key with port
        // 1.
        int i = ((port & 0xF) | ((mux1 << 4) & 0xF0) | ((mux2 << 8) & 0xF00));
        map.put(i, value);
    }

    public void setValue(TagDataX tag, Object value) {
        int i = ((tag.getAntenna() & 0xF) | ((tag.getMux1() << 4) & 0xF0) | ((tag.getMux2() << 8) & 0xF00));
        map.put(i, value);
    }

    public Object getValue(int port, int mux1, int mux2) {
        int i = ((port & 0xF) | ((mux1 << 4) & 0xF0) | ((mux2 << 8) & 0xF00));
        return map.get(i);
    }

    public Object getValue(TagDataX tag) {
        int i = ((tag.getAntenna() & 0xF) | ((tag.getMux1() << 4) & 0xF0) | ((tag.getMux2() << 8) & 0xF00));
        return map.get(i);
    }
    
    /**
     * Stores "23" at port 1 with both multiplexers at 1 and prints it back.
     */
    public static void main(String[] args) {
        try {
            AntennaDataContainer container = AntennaDataContainer.getContainer();
            container.setValue(1, 1, 1, "23");
            System.out.println("Value: "+container.getValue(1, 1, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
