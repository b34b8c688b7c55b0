package com.welmevio.spec.device.discovery;

import com.welmevio.spec.model.FirmwareInfo;
import com.welmevio.util.net.NetworkSettings;

import java.io.IOException;

/**
 * This interface represents a generic network device. The network device is created an paired with a 
 * Device/DeviceSpec loaded from the configuration. Once paired, the NetworkDevice is able to query
 * for extra information or to apply settings to the Device to re-send to it.
 * <p>
 * This interface is intended to represent the two types of devices: EthernetDevice and SerialDevice.
 * Each one of them will be represented by actual implementors of this same interface.
 */
public interface NetworkDevice {
    /**
     * Indicates the manufactures firmware loader protocol version responded by the NetworkDevice. This 
     * is to be used by the driver implementors that want to be attached to the NetworkDevice but 
     * need to be avoided in case of incompatible versions.
     */
    public enum Version {
        /**
         * V1 firmware loader protocol version.
         */
        V1
    }

    /**
     * Indicates the firmware loader network type supported by the device.
     */
    public enum Type { 
        /** Lantronix */
        LANTRONIX, 
        /** Serial */
        SERIAL, 
        /** Linux */
        LINUX 
    }

    /**
     * Defines an event that occurs on a NetworkDevice. This is used to notify listener for changes 
     * in the device settings.
     */
    public interface NetworkDeviceEvent {
        /**
         * NetworkDeviceEvent types.
         */
        public enum Type { 
            /**
             * This is the only event type, so a listener that switches on getType() receives only
             * this value. When a device's network settings change, the event carries both the
             * settings before the change and the settings after it. A listener can compare the two
             * to see which of mac, ip or name differs. Listeners are added with register() and
             * taken off with remove() on the NetworkDevice that raises the event.
             */
            NETWORK_CHANGE
        }

        /**
         * Returns the type of event.
         * @return The type of event.
         */
        public Type getType();
        
        /**
         * Returns the old Settings.
         * @return The old Network settings.
         */
        public NetworkSettings getOldSettings();
        
        /**
         * Returns the new Settings.
         * @return The new network settings.
         */
        public NetworkSettings getNewSettings();
    }

    /**
     * Defines an event listener interface to the NetworkDevice.
     */
    public interface NetworkDeviceListener {
        /** 
         * Notifys the event to the listener. 
         * 
         * @param ndEvent The NetworkDevice event.
         */
        public void notify(NetworkDeviceEvent ndEvent);    
    }

    /**
     * Returns the type of the NetworkDevice
     * @return The NetworkDevice type.
     */
    public Type getType();

    /**
     * Returns the version of the NetworkDevice
     * @return The NetworkDevice version.
     */
    public Version getVersion();

    /**
     * Gets the current network settings of the NetworkDevice.
     * @return The network settings.
     */
    public abstract NetworkSettings getNetwork();

    /**
     * Gets the current NetworkDevice model.
     * @return The model.
     */
    public abstract String getModel();
    
    /**
     * Sets new settings either to change mac, ip or name in the NetworkDevice
     * @param newSettings The network settings to be applied.
     * @throws IOException If there is a problem.
     */
    public abstract void applySettings(NetworkSettings newSettings) throws IOException;

    /**
     * @return the FirmwareInfo retrieved from the device, or null if there is no default
     * or has not been retrieved.
     */
    public abstract FirmwareInfo getFirmwareInfo();

    /**
     * Returns the FirmwareInfo and it can be cached if indicated in the firmwareInfo 
     * should be cached in the property.
     * This method should return immediately if there is already a FirmwareInfo for this device by having 
     * this property set. In that case the Discoverer can avoid an early contact with this device 
     * until it wants the ProductParams or it detects a device firmware update (by extra signaling).
     * If detects an update it sets this property to false again and force to obtain the 
     * firmware again.
     * 
     *@return FirmwareInfo retrieved from the device. May return null value if the device is not reachable.
     *@throws DeviceConnectException if some error occurs.
     */
    public abstract FirmwareInfo figureOutFirmware() throws DeviceConnectException;

    /**
     * @return true if there is a firmware information loaded from the device.
     */
    public abstract boolean hasFirmware();

    /**
     * Register an application listener for NetworkDeviceEvent.
     * @param listener The listener to be registered.
     */
    public abstract void register(NetworkDeviceListener listener);

    /**
     * Removes the argument listener to the NetworkReader.
     * @param listener The listener to be removed.
     */
    public abstract void remove(NetworkDeviceListener listener);

    /**
     * @return true to indicate that the device has been alive the last X ms.
     */
    public abstract boolean isAlive();
}
