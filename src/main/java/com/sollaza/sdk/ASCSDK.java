/*
 * Keeps the game's activity and the manifest meta-data in one shared instance, and init starts the
 * platform, native-ad, video, elect and user-info modules in that order. Results from any module
 * come back through onResult and go to the single listener, if one is set. metaData starts as an
 * empty Bundle, so before init the getters return 0 or nothing rather than failing.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.plugin.ASCAdNative;
import com.sollaza.sdk.plugin.ASCAdVideo;
import com.sollaza.sdk.plugin.ASCElect;
import com.sollaza.sdk.plugin.ASCUserInfo;

/**
 * SDK 入口：保存游戏的 Activity，读取应用配置（manifest meta-data），启动各个模块，并把结果交给游戏
 */
public class ASCSDK {

    /**
     * Receives every result that the SDK's parts report through onResult.
     */
    public interface ResultListener {
        void onResult(int code, String msg);
    }

    private static ASCSDK instance;
    private Activity context;
    private Bundle metaData = new Bundle();
    private ResultListener listener;

    private ASCSDK() {

    }

    public static ASCSDK getInstance() {
        // The instance is made on first call and kept for the process, so every caller shares one
        // context, one meta-data Bundle and one listener.
        if (instance == null) {
            instance = new ASCSDK();
        }
        return instance;
    }

    public void init(Activity activity) {
        context = activity;
        try {
            Bundle data = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data. Keeping the empty Bundle
            // lets getInt return 0 instead of throwing.
            if (data != null) {
                metaData = data;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The modules start only after metaData is set, because ASCPlatform looks up its plugin
        // class names there through PluginFactory. ASCUserInfo is the only module given the
        // activity.
        ASCPlatform.getInstance().init();
        ASCAdNative.getInstance().init();
        ASCAdVideo.getInstance().init();
        ASCElect.getInstance().init();
        ASCUserInfo.getInstance().init(activity);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The app's settings, read from the manifest's meta-data at init.
     */
    public Bundle getMetaData() {
        return metaData;
    }

    public int getAppID() {
        // Bundle.getInt returns 0 when ASC_APPID is absent or is not stored as an int.
        return metaData.getInt("ASC_APPID");
    }

    public int getCurrChannel() {
        return metaData.getInt("ASC_CHANNEL");
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    public void onResult(int code, String msg) {
        // A result reported before setResultListener is dropped, not queued.
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }
}
