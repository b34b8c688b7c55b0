/*
 * Defines a GPS service that pushes GPSMessage objects to registered GPSListener callbacks. Each
 * message names its source instance and carries a context map that holds its payload; GPSManager
 * reads the payload under the LOC and TIME keys.
 */
package com.welmevio.spec.gps;

import java.util.Map;

import net.ihg.framework.message.Message;
import net.ihg.framework.service.Service;

public interface GPSInstance extends Service {

  public interface GPSMessage extends Message {

    public enum Type {
      TIME,
      LOCATION,
      MSG,
      ERROR
    };

    static final String TIME = "TIME";
    static final String MSG = "MSG";
    static final String LOCATION = "LOC";

    public GPSInstance getInstance();

    public Map<String, Object> getCtx();
  }

  public interface GPSListener {
    void onGPSMessage(GPSMessage message);
  }

  public void registerListener(GPSListener listener, int accessLevel);

  public void removeListenr(GPSListener listener);

}
