/*
 * Device event for alarms that may carry several EPCs, classified by an alarm type.
 */
package com.welmevio.spec.event;

public interface AlarmEvent extends DeviceEvent, MultiEPCEvent {
	final public static String ALARM_TYPE = "ALARM_TYPE";

	public boolean containsEPC();

	public AlarmType getAlarmType();

	public enum AlarmType {
		NXP_EAS,
		EPC_EAS,
		SQL_EAS,
		HTTP_EAS,
		BULK_EAS,
		TAG_SET_CHANGED,
		TAMPER_PROOF,
		DISABLED_TAGS,
		TAG_MISSED,
		TAG_ADDED,
		TAG_BACK };
}
