package com.welmevio.spec.power;

import com.welmevio.spec.mcu.MCU;

/**
 * ACPI: Advanced Configuration and Power Interface
 * <p>
 * See {@link ACPI}
 *
 *
 */
public interface ACPISetter {

    /**
     * Supplies the MCU apart from ACPI, which only exposes getMCU.
     */
    public void setMCU(MCU mcu);

}
