package com.welmevio.spec.advancloud;

import java.util.Map;

/**
 * SCloudInstance interfaces exposes the methods offered by the agent to the
 * system core mainly to handle ip address issues.
 * 
 *
 */
public interface SCloudInstance {

    /**
     * Starts OpenVPN instance.
     * @throws SCloudException
     */
    void start() throws SCloudException;
    
    /**
     * Stops OpenVPN instance.
     * @throws SCloudException
     */
    void stop() throws SCloudException;

    /**
     * Restart OpenVPN instance.
     * @param force Force restarting OpenVPN
     */
    void restart(boolean force) throws SCloudException;
    
    /**
     * Returns true is the managed OpenVPN instance is running
     * @return True if the managed OpenVPN daemon is running
     * @throws SCloudException
     */
    boolean isRunning()  throws SCloudException;
    
    /**
     * Returns currently configured params
     * @return currently configured params in a Map
     * @throws SCloudException
     */
    Map<String, String> getConfiguredParams() throws SCloudException;
    
    /**
     * Add or override params in the OpenVPN configuration file.
     * @param params Params to be added
     * @throws SCloudException
     */
    void addOrOverrideParams(Map<String, String> params) throws SCloudException;
    
    /**
     * Add or override a param. 
     * @param name Param name
     * @param value Value for the param
     * @throws SCloudException
     */
    void addOrOverrideParam(String name, String value) throws SCloudException;
    
    /**
     * Returns scloud host (ip + port)
     * @return String scloud host
     * @throws SCloudException
     */
    String getHost() throws SCloudException;

    /**
     * Returns scloud authentication code
     * @return String scloud code
     * @throws SCloudException
     */
    String getCode() throws SCloudException;

    /**
     * Establish connection to Sloud server
     * @param String scloud host
     * @param String scloud authentication code
     */
    void connect(String host, String code);

    /**
     * Check is client is connected to Sloud server
     * @return True is client is connected to Scloud
     */
    boolean isConnected();

    /**
     * Posts a message to scloud!
     * @param endpoint that will receive the message in Scloud
     * @param messageType that Advannet is sending
     * @param payload of the message
     * @param advcloudId
     */
    void postMessage(String endPoint, String messageType, String payload, String advcloudId);

    /**
     * Forces flush messages cache to Scloud
     */
    void forceFlush();

    /**
     * Monitors SCloud connection
     * @return True to indicate there is connection with SCloud. False otherwise
     */
    boolean ping();
}
