/*
 * Checks EPC byte arrays against an InditexEPCFilter. Each thread keeps one reusable
 * InditexEPC_V1, which is reloaded with the given bytes and then handed to the filter. A parser's
 * state is never seen by two threads at once.
 */
package com.welmevio.util;

import com.welmevio.spec.inditex.InditexEPCFilter;
import com.welmevio.spec.inditex.InditexEPC_V1;

import net.ihg.util.HexStringX;

public class InditexUtil { 
        
    /**
     * initialValue builds the parser the first time a thread calls get; later calls on that thread
     * return the same instance.
     */
    private static ThreadLocal<InditexEPC_V1> inditexEpcs = new ThreadLocal<InditexEPC_V1>() {

                @Override
                protected InditexEPC_V1 initialValue() {
                    return InditexEPC_V1.buildInditexEPC();
                }
            };
    /**
	 * Check whether a given epc is accepted by the filter
	 * @param epc
	 * @param filter
	 * @return true if the filter accepts the code
	 */
    public static final boolean accepts(byte[] epc, InditexEPCFilter filter) {
        InditexEPC_V1 inditexEPC = inditexEpcs.get();
        // Overwrites the thread's parser with this EPC, so the filter sees only the current code.
        inditexEPC.loadData(epc);
        return filter.accepts(inditexEPC);
    }
    
    /**
     * Prints the V1 filter result for two sample EPCs that differ only in the first byte.
     */
    public static void main(String[] args) {
        try {
            byte[] epc1 = HexStringX.getArrayFromHexString("08037345873465765872356834650040");
            byte[] epc2 = HexStringX.getArrayFromHexString("18037345873465765872356834650040");
            System.out.println(accepts(epc1,InditexEPCFilter.Version.V1));
            System.out.println(accepts(epc2,InditexEPCFilter.Version.V1));
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
        
    }
}
