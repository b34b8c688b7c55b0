/* Stand-in for net.ihg.util.cron.CronHandler (outside framework, not available): called members only. */
package net.ihg.util.cron;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class CronHandler {
}
