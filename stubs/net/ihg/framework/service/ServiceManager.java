/* Stand-in for net.ihg.framework.service.ServiceManager (outside framework, not available): called members only. */
package net.ihg.framework.service;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ServiceManager {
  public static ServiceManager getGlobal() { return null; }
  public Service getService(String a0) { return null; }
  public Collection<String> getServiceNames() { return null; }
  public void startServices() { }
  public void stopServices() { }
}
