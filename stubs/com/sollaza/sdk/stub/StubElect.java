// Stand-in for the elect (recommended games) plugin, a service that is not rebuilt here: it logs each show.
package com.sollaza.sdk.stub;

import com.sollaza.sdk.IElect;
import com.sollaza.sdk.log.Log;

public class StubElect implements IElect {

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public void showElect() {
        Log.d("StubPlugin", "showElect");
    }
}
