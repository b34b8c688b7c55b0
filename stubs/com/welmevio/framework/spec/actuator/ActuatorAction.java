/* Stand-in for com.welmevio.framework.spec.actuator.ActuatorAction (outside framework, not available): called members only. */
package com.welmevio.framework.spec.actuator;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ActuatorAction {
}
