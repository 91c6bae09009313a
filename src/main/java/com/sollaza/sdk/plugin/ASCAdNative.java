/*
 * Forwards native ad and native banner calls to an IAdNative plugin loaded through PluginFactory,
 * logging each call under the ASCSDK tag. init() must run first. Until it finds a plugin, both
 * queries return false and every show, hide, load or position call does nothing. The single
 * instance is created lazily on the first getInstance call and keeps the plugin in its fields from
 * then on.
 */
package com.sollaza.sdk.plugin;

import com.sollaza.sdk.IAdNative;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

/**
 * 广告三方
 */
public class ASCAdNative {

    private static ASCAdNative instance;
    /**
     * Set to true only when init obtains a plugin; nothing in this class sets it back to false.
     */
    private boolean isHave = false;
    private IAdNative adnPlugin;

    private ASCAdNative() {

    }

    public static ASCAdNative getInstance() {
        if (instance == null) {
            instance = new ASCAdNative();
        }
        return instance;
    }

    public void init() {
        // Casts whatever PluginFactory returns for IAdNative.PLUGIN_TYPE; a null result leaves
        // this wrapper in its do-nothing state.
        adnPlugin = (IAdNative) PluginFactory.getInstance().initPlugin(IAdNative.PLUGIN_TYPE);
        if (adnPlugin != null) {
            isHave = true;
        }
    }

    public boolean isHave() {
        return isHave;
    }

    public boolean getNativeBannerEnable() {
        Log.d("ASCSDK", "============= getNativeBannerEnable");
        // With no plugin loaded, the native banner is reported as not enabled.
        if (adnPlugin == null) {
            return false;
        }
        return adnPlugin.getNativeBannerEnable();
    }

    public boolean getNativeFlag(String posId) {
        Log.d("ASCSDK", "============= getNativeFlag");
        if (adnPlugin == null) {
            return false;
        }
        return adnPlugin.getNativeFlag(posId);
    }

    public void hideNativeAd(String posId) {
        Log.d("ASCSDK", "============= hideNativeAd");
        if (adnPlugin != null) {
            adnPlugin.hideNativeAd(posId);
        }
    }

    public void hideNativeBanner() {
        Log.d("ASCSDK", "============= hideNativeBanner");
        if (adnPlugin != null) {
            adnPlugin.hideNativeBanner();
        }
    }

    public void loadNativeAd(String posId) {
        Log.d("ASCSDK", "============= loadNativeAd");
        if (adnPlugin != null) {
            adnPlugin.loadNativeAd(posId);
        }
    }

    /**
     * The position id and x and y are passed to the plugin unchanged; this class does not check
     * their range.
     */
    public void setNativePos(String posId, float x, float y) {
        Log.d("ASCSDK", "============= setNativePos");
        if (adnPlugin != null) {
            adnPlugin.setNativePos(posId, x, y);
        }
    }

    public void showNativeAd(String posId) {
        Log.d("ASCSDK", "============= showNativeAd");
        if (adnPlugin != null) {
            adnPlugin.showNativeAd(posId);
        }
    }

    public void showNativeBanner() {
        Log.d("ASCSDK", "============= showNativeBanner");
        if (adnPlugin != null) {
            adnPlugin.showNativeBanner();
        }
    }
}
