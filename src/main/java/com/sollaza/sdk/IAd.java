package com.sollaza.sdk;

/**
 * Plugin contract for splash, interstitial, video and banner ads. PLUGIN_TYPE 6 tells it apart
 * from other plugin kinds.
 */
public interface IAd extends IPlugin {
    /**
     * PluginFactory reads this plugin's class from meta-data ASC_PLUGIN_6, and ASCPlatform casts
     * the result to IAd.
     */
    public static final int PLUGIN_TYPE = 6;

    void initSplash();

    void fetchSplash();

    void showSplash();

    boolean getSplashFlag();

    void initInters();

    void fetchInters();

    void showInters();

    boolean getIntersFlag();

    void initVideo();

    void fetchVideo();

    void showVideo();

    boolean getVideoFlag();

    void initBanner();

    void loadBanner();

    void showBanner();

    void hideBanner();

    boolean getBannerFlag();
}
