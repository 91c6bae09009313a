package com.sollaza.sdk;

/**
 * Plugin contract for rewarded video ads. PLUGIN_TYPE 9 tells it apart from other plugin kinds.
 */
public interface IAdVideo extends IPlugin {
    /**
     * The plugin's class is named by meta-data ASC_PLUGIN_9.
     */
    public static final int PLUGIN_TYPE = 9;

    boolean getVideoFlag();

    void showVideo();
}
