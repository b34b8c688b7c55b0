package com.welmevio.spec.advannet.alarm;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Alarm service. Listeners get onAlarm while an alarm is active and onAlarmCancel after reset
 * turns it off.
 */
public interface AlarmManagement {

	/**
	 * Notifies an event with a default strategy. If it is the first time an
	 * nevet with this code has ocurred the default strategy will be observed.
	 * Otherwise the default strategy for that specfic event will be used.
	 * 
	 * @param code
	 * @param message
	 * @param level
	 */
	public void notify(AlarmCode code, String message, AlarmLevel level);
	
	/**
	 * Notifies an event with a default strategy. If it is the first time an
	 * nevent like this has ocurred the default strategy will be observed.
	 * Otherwise the event level and alarm delivery strategy provided will
	 * be used.
	 * 
	 * @param code
	 * @param message
	 * @param level
	 * @param strategy
	 */
	public void notify(AlarmCode code, String message, AlarmLevel level, AlarmStrategy strategy);
	
	/**
	 * Registers an alarm listener to listen to alarm events
	 * 
	 * @param l
	 */
	public void registerListener(AlarmListener l);
	
	/**
	 * Removes a registered alarm listener
	 * @param l
	 */
	public void removeListener(AlarmListener l);
	
	/**
	 * Removes all alarm listeners
	 */
	public void clearListeners();
	
	/**
	 * This method must be called when the cause of a particular alarm has
	 * been fixed. It will trigger and "off" notification to the alarm 
	 * listeners only if the alarm status has not been previously reset.
	 */
	public void reset();
	
	/**
	 * Returns the alarm period in seconds
	 * @return
	 */
	public int getAlarmPeriod();
	
	/**
	 * Defines the kind of alarm 
	 */
	public enum AlarmCode {
			
		/* M6E */
		
		M6E_COMM_ERROR(AlarmFamily.M6E, AlarmLevel.FATAL),
		M6E_RETURNLOSS_ERROR(AlarmFamily.M6E, AlarmLevel.ALARM),
		M6E_MAXTEMP_ERROR(AlarmFamily.M6E, AlarmLevel.ALARM),
		M6E_ERROR(AlarmFamily.M6E, AlarmLevel.ALARM),
		M6E_FATAL(AlarmFamily.M6E, AlarmLevel.FATAL),
				
		/* MSP430 */
		
		MSP430_COMM_ERROR(AlarmFamily.MSP430, AlarmLevel.ALARM),
		MSP430_ERROR(AlarmFamily.MSP430, AlarmLevel.ALARM),
	
		/* Device (like people counting devices) */
		
		DEVICE_ERROR(AlarmFamily.DEVICE, AlarmLevel.ALARM),
		DEVICE_WARN(AlarmFamily.DEVICE, AlarmLevel.WARN),
		DEVICE_FATAL(AlarmFamily.DEVICE, AlarmLevel.FATAL),
		
		/* AdvanNet */
		
		ADVANNET_REST(AlarmFamily.ADVANNET, AlarmLevel.WARN),
		ADVANNET_ERROR(AlarmFamily.ADVANNET, AlarmLevel.ALARM),
		ADVANNET_FATAL(AlarmFamily.ADVANNET, AlarmLevel.FATAL),
		
		/* JVM */
		
		JVM_OOM_ERROR(AlarmFamily.JVM, AlarmLevel.FATAL),
		JVM_OTHER_ERROR(AlarmFamily.JVM, AlarmLevel.FATAL)
		;
		
		private AlarmLevel level;
		private AlarmFamily fam;
		/**
		 * Each code fixes its family and a default level. notify also takes a level of its own.
		 */
		private AlarmCode(AlarmFamily fam, AlarmLevel level) {
			this.level = level;
			this.fam = fam;
		}
		public AlarmLevel getLevel() { return this.level;}
		public AlarmFamily getFamily() { return this.fam;}
	}
	
	/**
	 * Groups codes by source.
	 */
	public enum AlarmFamily {
		M6E,
		MSP430,
		DEVICE,
		ADVANNET,
		JVM
	}
	
	/**
	 * NONE follows FATAL in declaration order, so ordinal or compareTo do not rank NONE as the
	 * least severe.
	 */
	public enum AlarmLevel {
		WARN,
		ALARM,
		FATAL,
		NONE
	}
	
	/**
	 * Periods are held in nanoseconds, which needs a long. For example, EVERY_5_MIN is 5 * 60 *
	 * 10^9 = 300,000,000,000 ns, beyond int range. ONLY_ONCE holds 0.
	 */
	public enum AlarmStrategy {
		ONLY_ONCE(0),					// notifies ON and then OFF
		EVERY_1_MIN(TimeUnit.MINUTES.toNanos(1)),
		EVERY_5_MIN(TimeUnit.MINUTES.toNanos(5)),
		EVERY_10_MIN(TimeUnit.MINUTES.toNanos(10)),
		EVERY_15_MIN(TimeUnit.MINUTES.toNanos(15)),
		EVERY_30_MIN(TimeUnit.MINUTES.toNanos(30)),
		EVERY_1_HOUR(TimeUnit.HOURS.toNanos(1)),
		EVERY_2_HOUR(TimeUnit.HOURS.toNanos(2)),
		EVERY_4_HOUR(TimeUnit.HOURS.toNanos(4)),
		EVERY_8_HOUR(TimeUnit.HOURS.toNanos(8)),
		EVERY_1_DAY(TimeUnit.DAYS.toNanos(1)),
		/**
		 * The two PROGRESSIVE values store only 10 s and 5 min. The period alone does not say how
		 * progression works.
		 */
		PROGRESSIVE_10_SEC(TimeUnit.SECONDS.toNanos(10)),
		PROGRESSIVE(TimeUnit.MINUTES.toNanos(5))
		;
		
		private AlarmStrategy(long period){
			this.nanos = period;
		}
		
		private long nanos;
		public long getNanos() {
			return nanos;
		}
	}
	
	/**
	 * onAlarm passes the messages as a list. onAlarmCancel carries only the code, with no level or
	 * message.
	 */
	public interface AlarmListener {
		public void onAlarm(AlarmCode code, AlarmLevel level, List<String> messages);
		public void onAlarmCancel(AlarmCode code);
	}
	
}
