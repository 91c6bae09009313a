package com.sollaza.sdk;

/**
 * Base of every plugin that PluginFactory creates.
 */
public interface IPlugin {

    /**
     * Lets a caller ask, by name, whether this plugin implements a method.
     */
    boolean isSupportMethod(String methodName);
}
