/* Stand-in for net.ihg.framework.service.Service (outside framework, not available): called members only. */
package net.ihg.framework.service;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface Service {
    String getServiceName();
}
