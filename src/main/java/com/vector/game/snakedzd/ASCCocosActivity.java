/*
 * Runs the Cocos game with the SDK. onCreate passes SDK results to the Lua side and starts the
 * SDK, login goes to the platform's sign-in, and exit closes the activity.
 */
package com.vector.game.snakedzd;

import android.os.Bundle;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.platform.ASCPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 接入 SDK 的游戏 Activity：初始化 SDK，并把 SDK 的结果交给游戏
 */
public class ASCCocosActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set before init, so results that modules report while starting still
        // reach the game. Each result arrives at Lua's onSDKResult as one string "code|msg", for
        // example "4|guest_…".
        ASCSDK.getInstance().setResultListener(new ASCSDK.ResultListener() {
            @Override
            public void onResult(int code, String msg) {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSDKResult", code + "|" + msg);
            }
        });
        ASCSDK.getInstance().init(this);
    }

    public void login(String extension) {
        ASCPlatform.getInstance().login();
    }

    public void exit(String extension) {
        finish();
    }
}
