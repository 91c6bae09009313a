/*
 * Declares the native-ad plugin contract (type 10): per-id load, show, hide, flag query and
 * positioning, plus a separate native banner toggle.
 */
package com.sollaza.sdk;

public interface IAdNative extends IPlugin {
    public static final int PLUGIN_TYPE = 10;

    void showNativeAd(String nativeId);

    void hideNativeAd(String nativeId);

    void loadNativeAd(String nativeId);

    boolean getNativeFlag(String nativeId);

    void setNativePos(String nativeId, float x, float y);

    void hideNativeBanner();

    void showNativeBanner();

    boolean getNativeBannerEnable();
}
