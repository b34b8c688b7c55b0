/* Stand-in for net.ihg.framework.service.services.SchedulerServiceCallback (outside framework, not available): called members only. */
package net.ihg.framework.service.services;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface SchedulerServiceCallback {
    boolean callback();
    String getName();
}
