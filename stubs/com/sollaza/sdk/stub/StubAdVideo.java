// Stand-in for a video-ad network plugin, a service that is not rebuilt here: its video is always ready and plays to the end.
package com.sollaza.sdk.stub;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IAdVideo;
import com.sollaza.sdk.log.Log;

public class StubAdVideo implements IAdVideo {

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public boolean getVideoFlag() {
        return true;
    }

    @Override
    public void showVideo() {
        Log.d("StubPlugin", "showVideo");
        ASCSDK.getInstance().onResult(36, "1");
    }
}
