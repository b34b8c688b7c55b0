package com.welmevio.spec.device.discovery;

/**
 * This interface represents an Ethernet networked device.
 */
public interface EthernetNetworkDevice extends NetworkDevice {
}
