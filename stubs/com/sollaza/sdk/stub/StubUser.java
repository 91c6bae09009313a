// Stand-in for a channel's sign-in plugin, a service that is not rebuilt here: it signs in a guest at once.
package com.sollaza.sdk.stub;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IUser;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.utils.GUtils;

public class StubUser implements IUser {

    /** Result code of a finished sign-in; the message is the user id. */
    public static final int LOGIN_SUCCESS = 4;

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public void login() {
        String user = "guest_" + GUtils.getDeviceID(ASCSDK.getInstance().getContext());
        Log.d("StubPlugin", "login " + user);
        ASCSDK.getInstance().onResult(LOGIN_SUCCESS, user);
    }
}
