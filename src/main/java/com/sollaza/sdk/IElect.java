/*
 * Declares the plugin contract of type 22, with a single showElect call.
 */
package com.sollaza.sdk;

public interface IElect extends IPlugin {
    public static final int PLUGIN_TYPE = 22;

    void showElect();
}
