package com.welmevio.spec.device;

import java.util.List;

import net.ihg.util.xmap.XMLMarshallable;

public interface ReadTrigger extends XMLMarshallable {

	/**
	 * Trigger ids. Series200 has both a plain GPI trigger and a start/stop variant.
	 */
	public static final String ADRD_Series200_GPITrigger = "ADRD_Series200_GPITrigger";
	public static final String ADRD_Series200_GPIStartStopTrigger = "ADRD_Series200_GPIStartStopTrigger";
	public static final String ADRD_Series100_GPITrigger = "ADRD_Series100_GPITrigger";

	public String getId();

	public Device getDevice();
	public void setDevice(final Device device);

	public boolean isEnabled();
	public void enable();

	/**
	 * Only start declares a checked TriggerException. stop and shutdown cannot report failure that
	 * way.
	 */
	public void start() throws TriggerException;
	public void stop();
	public void shutdown();
	/**
	 * Returns a boolean for each event offered to the trigger.
	 */
	public boolean startReading(final ReadTriggerEvent event);

	public void addListener(final ReadTriggerListener listener);
	public void removeListener(final ReadTriggerListener listener);
	
	public boolean isInError();
	public ReadTriggerConf getTriggerConf();
	
	/**
	 * Interface to implement by the consumers of this ReadTriggerEvent.
	 */
	public interface ReadTriggerListener{
		/**
		 * Read events arrive as a list, while errors arrive one at a time.
		 */
		public void notifyReadTrigger(List<ReadTriggerEvent> event);
		public void notifyReadTriggerError(ReadTriggerEvent error);
	}

	
	/**
	 * Interface to implement not only containing the configuration param for
	 * the trigger, but also implementing whatever additional method each specific
	 * trigger needs in order to convert the event to its possible different 
	 * ways (for example, may contain a method to obtain the antenna ip) 
	 */
	public interface ReadTriggerEvent{
		public ReadTrigger getTrigger();
	}
}
