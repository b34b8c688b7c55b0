/* Stand-in for com.welmevio.utils.epc.bc.BcApiData (outside framework, not available): called members only. */
package com.welmevio.utils.epc.bc;

public class BcApiData {
}
