/* Stand-in for com.welmevio.framework.spec.hw.Hysteresis (outside framework, not available): called members only. */
package com.welmevio.framework.spec.hw;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class Hysteresis {
    public static class HysteresisStateEvent {
    }
    public static class State {
    }
}
