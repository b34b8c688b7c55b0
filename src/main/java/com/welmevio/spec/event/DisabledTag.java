/*
 * Pairs an EPC with the timestamp it was first recorded as disabled.
 */
package com.welmevio.spec.event;

public class DisabledTag {
    private String epc;
    private long initialTs;

    public DisabledTag(String epc, long initialTs) {
        super();
        this.epc = epc;
        this.initialTs = initialTs;
    }

    public String getEpc() {
        return epc;
    }

    public long getInitTs() {
        return initialTs;
    }

    @Override
    public String toString() {
        // For example, EPC abc with timestamp 1500 gives abc@1500.
        return epc + "@" + initialTs;
    }

}
