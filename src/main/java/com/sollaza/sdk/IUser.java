package com.sollaza.sdk;

/**
 * Plugin contract for the channel's sign-in. PLUGIN_TYPE 1 tells it apart from other plugin kinds.
 * The plugin reports the signed-in user through ASCSDK.onResult.
 */
public interface IUser extends IPlugin {
    /**
     * Its class is named by meta-data ASC_PLUGIN_1. Without one, ASCPlatform.login does nothing.
     */
    public static final int PLUGIN_TYPE = 1;

    void login();
}
