package org.cocos2dx.exten;

import android.app.Activity;

/**
 * The game's device helper; keeps the game's activity.
 */
public class DeviceUtil {

    private static Activity activity;

    /**
     * Replaces any activity kept by an earlier call.
     */
    public static void init(Activity activity) {
        DeviceUtil.activity = activity;
    }
}
