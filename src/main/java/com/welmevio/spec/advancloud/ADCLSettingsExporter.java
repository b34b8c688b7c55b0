package com.welmevio.spec.advancloud;

import java.io.IOException;

/**
 * AdvanCloud settings exporters are used to write firmware settings into the
 * filesystem.
 * 
 *
 */
public interface ADCLSettingsExporter {
    
    /**
     * Invoked by the manager when it is time to write settings. Exporter
     * internal logic is responsible to query for grains and then write settings
     * in the chosen format into the filesystem. 
     * @throws IOException An error has ocurred while writing settings.
     */
    void export() throws IOException;


}
