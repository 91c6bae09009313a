package org.cocos2dx.exten;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * The game's helper that hands Java's results to the Lua side.
 */
public class GameUtil {

    private static Activity activity;

    /**
     * An instance method that sets the static field, which every GameUtil shares.
     */
    public void init(Activity activity) {
        GameUtil.activity = activity;
    }

    public static void payForProductResult(String result) {
        // Lua's global payForProductResult receives the text unchanged, for example "1000".
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("payForProductResult", result);
    }
}
