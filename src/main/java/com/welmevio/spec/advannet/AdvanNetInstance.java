package com.welmevio.spec.advannet;

import com.welmevio.framework.spec.syndicate.SyndicateFeed;

import java.util.List;
import java.util.Map;

import net.ihg.util.SoftwareVersion;
import net.ihg.util.xmap.XMLMarshallable;

/**
 * AdvanNetInstance manages the status of the AdvanNet application,
 * it is the bridge between the internal state of AdvanNet and the diagnostic
 * applications
 * 
 *
 */
public interface AdvanNetInstance extends XMLMarshallable {
    
    /**
     * OperationState enum represent the operational state of the system
     */
    public enum OperationState {
        /**
         * getOperationState returns a list, so several of these can hold at the same time, for
         * example BOOT_PROBLEMS and COMM_PROBLEMS together.
         */
        OK,BOOT_PROBLEMS, COMM_PROBLEMS, INTERNAL_PROBLEMS
    }

    /**
     * SystemState enum represent the system state as a legacy way to notify design software
     * about AdvanNet internal state
     */
    public enum SystemState {
        /**
         * These are the values passed to AdvanNetDiagnostic.notify and
         * AdvanNetStatusSetter.updateSystemState. This interface only reads them through
         * getSystemState.
         */
        INITIALIZING,ESTABLISHING_CONNECTION,HW_OTHER_ERROR,HW_RFID_ERROR,OK,SHUTTING_DOWN
    }
    
    public String getID();
    
    /**
     * AdvanNet operation state
     * @return OperationState
     */
    public List<OperationState> getOperationState();    
    
    /**
     * AdvanNet system state (starting, canceling software update, etc)
     * @return SystemState
     */
    public SystemState getSystemState();
    
    /**
     * AdvanNet software version
     * @return SoftwareVersion
     */
    public SoftwareVersion getVersion();

    /**
     * Software components version
     * @return String
     * */
    public String getSoftComponents();
    
    /**
     * AdvanNet status messages
     * @return List<StatusMessage>
     */
    public List<StateMessage> getMessages();
    
    /**
     * Gets state messages sorted from most recent
     * @param filter
     * @return List<StatusMessage>
     */
    public List<StateMessage> getMessages(StateMessageFilter filter);
    
    /**
     * Method invoked by AdvanNet to add a message to the error messages list, messages are added as #$messageTrackerID
     * Source is IP + PORT as String
     * @param msg
     * @param persistError
     * @param trackerID
     */
    public void addMessage(StateMessage msg, boolean persistError, long trackerID);
    
    /**
     * Diagnostic messages present in the logs 
     * @return List<DiagnosticMessage>
     */
    public List<DiagnosticMessage> getDiagnostics();

    /**
     * This just adds a message to AdvanNetStatus messages in a temporal way
     * @param msg
     * @param timeOutOfError
     */
    void addMessage(StateMessage msg,
            long timeOutOfError);
    
    /**
     * Method invoked by AdvanNetDiagnostic instances to notify that a diagnostic application wants AdvanNet to shutdown in a safe manner
     */
    public void shutdown();

    /**
     * Returns all valid parameters and their expected classes
     * @return Map<String, Class> parameters and their expected class type
     */
    public Map<String, Class> getParameters();

    /**
     * Returns the value of the parameter passed as argument
     * @param parameter
     * @return Object
     */
    Object getParameter(String parameter);

    /**
     * Modifies the parameter meant to be affected
     * @param parameter
     * @param value
     */
    public boolean setParameter(String parameter, Object value);

    /**
     * Registered listeners receive AdvanNetMessage objects through AdvanNetListener.onMessage.
     * removeListener undoes a registration.
     */
    public void registerListener(AdvanNetListener listener);
    public void removeListener(AdvanNetListener listener);

    public SyndicateFeed getSyndicate();

}
