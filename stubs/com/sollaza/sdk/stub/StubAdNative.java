// Stand-in for a native-ad network plugin, a service that is not rebuilt here: it keeps which positions are loaded
// and logs each call.
package com.sollaza.sdk.stub;

import com.sollaza.sdk.IAdNative;
import com.sollaza.sdk.log.Log;

import java.util.HashSet;
import java.util.Set;

public class StubAdNative implements IAdNative {

    private final Set<String> loaded = new HashSet<String>();

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public void loadNativeAd(String nativeId) {
        loaded.add(nativeId);
        Log.d("StubPlugin", "loadNativeAd " + nativeId);
    }

    @Override
    public boolean getNativeFlag(String nativeId) {
        return loaded.contains(nativeId);
    }

    @Override
    public void showNativeAd(String nativeId) {
        Log.d("StubPlugin", "showNativeAd " + nativeId + (loaded.contains(nativeId) ? "" : " (not loaded)"));
    }

    @Override
    public void hideNativeAd(String nativeId) {
        Log.d("StubPlugin", "hideNativeAd " + nativeId);
    }

    @Override
    public void setNativePos(String nativeId, float x, float y) {
        Log.d("StubPlugin", "setNativePos " + nativeId + " " + x + "," + y);
    }

    @Override
    public void showNativeBanner() {
        Log.d("StubPlugin", "showNativeBanner");
    }

    @Override
    public void hideNativeBanner() {
        Log.d("StubPlugin", "hideNativeBanner");
    }

    @Override
    public boolean getNativeBannerEnable() {
        return true;
    }
}
