/*
 * Contract for an encoder with an ID that writes tag data or an event to either an OutputStream or
 * a ByteBuffer.
 */
package com.welmevio.spec.encoder;

import com.welmevio.spec.event.AdvanNetEvent;
import com.welmevio.spec.model.TagDataX;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface AdvanNetEncoderFactory {

    public String getID(); 
    
    /**
     * Each overload returns an int. Failures surface as IOException or AdvanNetEncoderException.
     */
    public int encode(TagDataX tagData, OutputStream out) throws IOException, AdvanNetEncoderException ;
    public int encode(AdvanNetEvent event, OutputStream out) throws IOException, AdvanNetEncoderException;
    
    public int encode(TagDataX tagData, ByteBuffer out) throws IOException, AdvanNetEncoderException ;
    public int encode(AdvanNetEvent event, ByteBuffer out) throws IOException, AdvanNetEncoderException;
    
}
