/*
 * Fronts the game's ad and sign-in calls. init asks PluginFactory for the plugins named for type 6
 * (ads) and type 1 (user). A missing ad plugin is replaced by SimpleDefaultAd, so after init ad
 * calls always have a target. A missing user plugin makes login do nothing. The ad methods need
 * init to have run first, because adPlugin is null until then.
 */
package com.sollaza.sdk.platform;

import com.sollaza.sdk.IAd;
import com.sollaza.sdk.IUser;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.impl.SimpleDefaultAd;
import com.sollaza.sdk.log.Log;

/**
 * 游戏调用的平台接口：广告和登录交给配置的插件，未配置广告插件时由 SimpleDefaultAd 代替
 */
public class ASCPlatform {

    private static ASCPlatform instance;
    private IAd adPlugin;
    private IUser userPlugin;

    private ASCPlatform() {

    }

    public static ASCPlatform getInstance() {
        if (instance == null) {
            instance = new ASCPlatform();
        }
        return instance;
    }

    public void init() {
        // If the named class does not implement IAd, the cast throws ClassCastException out of
        // init.
        adPlugin = (IAd) PluginFactory.getInstance().initPlugin(IAd.PLUGIN_TYPE);
        if (adPlugin == null) {
            adPlugin = new SimpleDefaultAd();
        }
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(IUser.PLUGIN_TYPE);
    }

    public void login() {
        Log.d("ASCSDK", "============= login");
        if (userPlugin != null) {
            userPlugin.login();
        }
    }

    public boolean getIntersFlag() {
        return adPlugin.getIntersFlag();
    }

    public void showInters(int posId) {
        // posId only goes to the log; the plugin's showInters takes no position.
        Log.d("ASCSDK", "============= showInters " + posId);
        adPlugin.showInters();
    }

    public void showBanner() {
        adPlugin.showBanner();
    }

    public void hideBanner() {
        adPlugin.hideBanner();
    }

    public boolean getVideoFlag() {
        return adPlugin.getVideoFlag();
    }

    public void showVideo() {
        adPlugin.showVideo();
    }
}
