package com.welmevio.spec.device.scheduler;

/**
 * strategy to decide when and how to perform reads for devices.
 */
public interface SchedulerStrategy {

}
