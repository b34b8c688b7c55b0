/* Stand-in for net.ihg.util.cron.CronCallback (outside framework, not available): called members only. */
package net.ihg.util.cron;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface CronCallback {
    boolean callback(CronHandler a0);
}
