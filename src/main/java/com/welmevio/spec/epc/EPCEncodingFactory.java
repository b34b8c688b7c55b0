package com.welmevio.spec.epc;

/**
 * Encodes and decodes EPCs of a given type.
 */
public interface EPCEncodingFactory {

    /**
     * Returns the name of the factory
     * 
     * @return
     */
    public String getName();

    /**
     * Encodes the EPCDecoded into its epc String.
     * 
     * @return
     */
    public String encode(EPCDecoded epc) throws EncodingException;

    /**
     * Transform the epc into a EPCDecoded
     * 
     * @param epc
     * @return
     */
    public EPCDecoded decode(String epc) throws EncodingException;

    /**
     * Like build(type, sku, serial) but with extra entries. keys and values are parallel arrays:
     * values[i] belongs to keys[i], so their lengths must match.
     */
    public EPCDecoded build(String type, String sku, long serial, String[] keys, Object[] values);

    /**
     * Build an EPCDecoded for a given type, sku and serial.
     * 
     * @return
     */
    public EPCDecoded build(String type, String sku, long serial);

    /**
     * True iif the epc belongs to this type
     * 
     * @return
     */
    public boolean conforms(String epc);

}
