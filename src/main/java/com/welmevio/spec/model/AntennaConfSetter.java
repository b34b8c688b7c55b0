/*
 * Mutators matching AntennaConf's getters: power, sensitivity and read time.
 */
package com.welmevio.spec.model;

import java.math.BigDecimal;

public interface AntennaConfSetter
{
	public void setPower(BigDecimal power);
	public void setSensitivity(BigDecimal sensitivity);
	public void setReadTime(int readTime);
}
