/*
 * Maps device error codes and error events to alarm codes, and raises or clears alarms through the
 * global AlarmManagement. Every notify call is skipped when that manager is null. cancelAlarm
 * schedules a delayed clear on the "Scheduler" service and keeps one pending task per alarm code
 * in a shared map. Each new request for the same code cancels the earlier task, so repeated calls
 * push the clear further out.
 */
package com.welmevio.util;

import com.welmevio.framework.spec.event.EventBaseType;
import com.welmevio.spec.advannet.AdvanNetManager;
import com.welmevio.spec.advannet.alarm.AlarmManagement;
import com.welmevio.spec.advannet.alarm.AlarmManagement.AlarmCode;
import com.welmevio.spec.advannet.alarm.AlarmManagement.AlarmFamily;
import com.welmevio.spec.advannet.alarm.AlarmManagement.AlarmLevel;
import com.welmevio.spec.device.DeviceConstants;
import com.welmevio.spec.event.AdvanNetEvent.AdvanNetEventType;
import com.welmevio.spec.event.DeviceEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.ihg.framework.service.ServiceManager;
import net.ihg.framework.service.services.SchedulerService;
import net.ihg.framework.service.services.SchedulerServiceCallback;

public class AlarmUtil {

	/**
	 * Holds the latest pending clear task for each alarm code; reads and writes happen only inside
	 * synchronized(cancelAlarms).
	 */
	private static Map<AlarmCode, ScheduledFuture<?> > cancelAlarms = new HashMap<AlarmCode, ScheduledFuture<?>>(); 
	
	@SuppressWarnings("PTC_PERSISTENT_TYPED_CONTAINERS")
	public static AlarmCode normalize(int code) {
		// Negative codes mean no alarm, so callers get null rather than an alarm code.
		if(code < 0) {
			return null;
		}
		// device status codes considered fatal
		switch(code) {
			case DeviceConstants.ERROR_DEVICE_NOT_CONNECTED:
			case DeviceConstants.ERROR_INVALID_READMODE:
			case DeviceConstants.ERROR_SYSTEMMODE_DOES_NOT_EXIST:
			case DeviceConstants.ERROR_DEVICEMODE_NOT_COMPATIBLE:
			case DeviceConstants.ERROR_DEVICEMODE_IS_INVALID:
			case DeviceConstants.ERROR_DEVICEMODE_DO_NOT_EXIST:
			case DeviceConstants.ERROR_READMODE_NOT_FOUND:
			case DeviceConstants.ERROR_READMODE_NOT_SUPPORTED:
			case DeviceConstants.ERROR_RFREADER_ERROR:
			case DeviceConstants.ERROR_DEVICE_NOT_DEFINED:
				return AlarmCode.DEVICE_FATAL;
		}
		// Disabled or unconfigured device states are treated as errors, not fatal.
		if (DeviceConstants.ERROR_DEVICE_IS_DISABLED == code ||
				DeviceConstants.ERROR_READMODE_NOT_CONFIGURED == code ||
				DeviceConstants.ERROR_DEVICEMODE_NOT_CONFIGURED == code ) {
			return AlarmCode.DEVICE_ERROR;
		}
		switch(code) {
			case DeviceConstants.ERROR_DEVICE_STOPPED:
			case DeviceConstants.ERROR_ERROR_DOING_INVENTORY:
			case DeviceConstants.ERROR_CALIBRATOR_MISSING:
			case DeviceConstants.ERROR_TRIGGER_START_ERROR:
			case DeviceConstants.ERROR_UNSUPPORTED_OPERATION:
			case DeviceConstants.ERROR_MAX_TAG_DATA_LAYER:
			case DeviceConstants.ERROR_INVALID_CONFIG:
			case DeviceConstants.ERROR_SQL_CONNECT:
			case DeviceConstants.ERROR_SQL_INSERT:
			case DeviceConstants.ERROR_SQL_UPDATE:
				return AlarmCode.DEVICE_ERROR;
			// RF_OP_ERROR is the only code that maps to a warning.
			case DeviceConstants.ERROR_RF_OP_ERROR:
				return AlarmCode.DEVICE_WARN;
		}
		
		// Any non-negative code not listed above, including unknown ones, falls back to
		// DEVICE_ERROR, so RF_OP_ERROR is the only path to DEVICE_WARN.
		return AlarmCode.DEVICE_ERROR;
	}
	
	@SuppressWarnings("PTC_PERSISTENT_TYPED_CONTAINERS")
	public static AlarmCode normalize(EventBaseType code) {
		// Null events and events that do not report an error produce no alarm.
		if(code == null || !code.isErrorType()) {
			return null;
		}
		if(AdvanNetEventType.ADVANNET_BOOT_PROBLEM == code 
				|| AdvanNetEventType.ADVANNET_FATAL_ERROR == code) {
			return AlarmCode.ADVANNET_FATAL;
		}
		if(AdvanNetEventType.ADVANNET_READER_CONFIG_ERROR == code
				|| AdvanNetEventType.ADVANNET_RUNTIME_ERROR == code
				|| AdvanNetEventType.ADVANNET_READER_ERROR == code
				|| AdvanNetEventType.ADVANNET_DEVICE_FAILED_VALIDATION == code) {
			return AlarmCode.ADVANNET_ERROR;
		}
		// AdvanNet error events not named above still map to ADVANNET_ERROR; any other error event
		// ends as DEVICE_ERROR by either remaining branch.
		if(code instanceof AdvanNetEventType) {
			return AlarmCode.ADVANNET_ERROR;
			
		} else if(DeviceEvent.EventType.DEVICE_ERROR == code) {
			return AlarmCode.DEVICE_ERROR;
		}
		
		return AlarmCode.DEVICE_ERROR;
	}
	
	public static void clearAlarms(AlarmFamily family) {
		AlarmManagement am = AdvanNetManager.getGlobal().getAlarmManagement();
		if(am != null) {
			// Sends level NONE for every code whose family matches, clearing the whole family in
			// one call.
			for(AlarmCode ac: AlarmCode.values()) {
				if(ac.getFamily() == family) {
					am.notify(ac, null, AlarmLevel.NONE);
				}
			}
		}
	}
	
	public static void fireAlarm(AlarmCode alarm, AlarmLevel level, String msg) {
		AlarmManagement am = AdvanNetManager.getGlobal().getAlarmManagement();
		if(am != null) {
			am.notify(alarm, msg, level);
		}
	}
	
	public static void invalidateAlarm(AlarmCode alarm) {
		AlarmManagement am = AdvanNetManager.getGlobal().getAlarmManagement();
		if(am != null) {
			am.notify(alarm, null, AlarmLevel.NONE);
		}
	}
	
	@SuppressWarnings("PMD.AvoidSynchronizedExecutionStatement")
	public static void cancelAlarm(AlarmCode alarm) {
		AlarmManagement am = AdvanNetManager.getGlobal().getAlarmManagement();
		if(am != null) {
			// The clear waits twice the manager's alarm period, for example a 60 period gives a
			// delay of 120 seconds, so a fresh fireAlarm can arrive before the clear runs.
			cancelAlarm(alarm, am.getAlarmPeriod() * 2, TimeUnit.SECONDS);
		}
		else{
			// Without an alarm manager the delay falls back to a fixed 30 minutes.
			cancelAlarm(alarm, 30, TimeUnit.MINUTES);
		}
	}
	
	@SuppressWarnings("PMD.AvoidSynchronizedExecutionStatement")
	public static void cancelAlarm(final AlarmCode code, int time, TimeUnit timeUnit) {
		SchedulerService ss = (SchedulerService) ServiceManager.getGlobal().getService("Scheduler");
		// If no scheduler service is registered, nothing is scheduled and the alarm stays as it
		// is.
		if(ss != null) {
            synchronized(cancelAlarms) {
                ScheduledFuture<?> cancelAlarm = cancelAlarms.get(code);
                // Cancelling the earlier task before scheduling leaves one clear pending per code,
                // measured from the latest call.
                if(cancelAlarm != null && !cancelAlarm.isCancelled()) {
                    cancelAlarm.cancel(true);
                }
									cancelAlarm = ss.scheduleTask(new SchedulerServiceCallback() {
										@Override
										public String getName() {
											return null;
										}
										
										@Override
										public boolean callback() {
											// Clears the alarm by notifying level NONE when the
											// delay ends.
											AlarmUtil.invalidateAlarm(code);
											return true;
										}
									}, time, timeUnit);
									cancelAlarms.put(code, cancelAlarm);
				}
		}
	}
	
	/**
	 * Column 1 of the CODE_STRINGS row whose code matches holds the message; codes outside the
	 * table return the number as text.
	 */
	public static String getMsgFromDeviceErrorCode(int code) {
		for(Object[] row : DeviceConstants.CODE_STRINGS) {
			if(((Integer) row[0]).intValue() == code) return (String) row[1];
		}
		// A code with no table row comes back as its number, for example 999 gives "999".
		return "" + code;
	}
	
}
