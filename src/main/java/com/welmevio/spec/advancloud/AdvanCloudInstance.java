package com.welmevio.spec.advancloud;

import java.io.IOException;
import java.nio.file.Path;

/**
 * AdvanCloudInstance interfaces exposes the methods offered by the agent to the
 * system core when it comes to update firmware.
 * 
 *
 */
public interface AdvanCloudInstance {

    /**
     * Retrieves crawler host (ip + port)
     * 
     * @return String crawler host
     */
    String getHost();

    /**
     * Retrieves the image id
     * 
     * @param hardwareId
     * @param release
     * @param deviceCode
     * @param os
     * @param format
     * @param country
     * @param imageTimestamp
     * @return
     */
    String getImageId(String hardwareId, String release, String deviceCode, String os, String format, String country,
            String imageTimestamp) throws AdvanCloudException, IOException;

    /**
     * Retrieves the image binary
     * 
     * @param imageId
     * @param UUID
     * @param hardwareId
     * @param method
     * @return
     * @throws AdvanCloudException
     * @throws IOException
     */
    Path getImageBinary(String imageId, String UUID, String hardwareId, String method)
            throws AdvanCloudException, IOException;

}
