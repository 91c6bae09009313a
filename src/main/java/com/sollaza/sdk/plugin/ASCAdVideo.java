/*
 * Wraps an optional IAdVideo plugin from PluginFactory behind a lazily created singleton. init()
 * loads the plugin; while none is loaded, getVideoFlag returns false and showVideo does nothing.
 */
package com.sollaza.sdk.plugin;

import com.sollaza.sdk.IAdVideo;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

/**
 * 广告三方
 */
public class ASCAdVideo {

    private static ASCAdVideo instance;
    private boolean isHave = false;
    private IAdVideo advPlugin;

    private ASCAdVideo() {

    }

    public static ASCAdVideo getInstance() {
        if (instance == null) {
            instance = new ASCAdVideo();
        }
        return instance;
    }

    public void init() {
        advPlugin = (IAdVideo) PluginFactory.getInstance().initPlugin(IAdVideo.PLUGIN_TYPE);
        if (advPlugin != null) {
            isHave = true;
        }
    }

    public boolean isHave() {
        return isHave;
    }

    public boolean getVideoFlag() {
        Log.d("ASCSDK", "============= getVideoFlag");
        // Without a plugin, the video is reported as not ready.
        if (advPlugin == null) {
            return false;
        }
        return advPlugin.getVideoFlag();
    }

    public void showVideo() {
        Log.d("ASCSDK", "============= showVideo");
        if (advPlugin != null) {
            advPlugin.showVideo();
        }
    }

}
