package com.welmevio.spec.device;

import com.welmevio.spec.model.ReadEvent;
import com.welmevio.spec.model.ReadHistory;
import com.welmevio.util.AntennaUtil;

/**
 * Asynch key resolver to be used with the ReadHistory. Keys combine the EPC and the antenna id.
 * 
 */
public class AsynchKeyResolver implements ReadHistory.KeyResolver {

    /**
     * Holds no state, so one shared instance serves every ReadHistory.
     */
    public static ReadHistory.KeyResolver RESOLVER = new AsynchKeyResolver();

    @Override
    public String resolve(ReadEvent t) {
        return t.getEPC() + AntennaUtil.getAntennaId(t, 0);
    }

    @Override
    public String getEpc(ReadEvent t) {
        return t.getEPC();
    }

}
