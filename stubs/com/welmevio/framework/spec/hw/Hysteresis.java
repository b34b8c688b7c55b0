/* Stand-in for com.welmevio.framework.spec.hw.Hysteresis (outside framework, not available): called members only. */
package com.welmevio.framework.spec.hw;

public class Hysteresis {
    public static class HysteresisStateEvent {
    }
    public static class State {
    }
}
