package com.sollaza.sdk.base;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.log.Log;

/**
 * Creates the plugin that the app's settings name for a plugin type (meta-data ASC_PLUGIN_&lt;type&gt;).
 */
public class PluginFactory {

    private static PluginFactory instance;

    private PluginFactory() {

    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * Returns null when no plugin is named for the type or the named class cannot be created.
     */
    public Object initPlugin(int type) {
        // For example, type 6 reads ASC_PLUGIN_6. The value must be a full class name stored as a
        // string.
        String name = ASCSDK.getInstance().getMetaData().getString("ASC_PLUGIN_" + type);
        if (name == null) {
            Log.d("ASCSDK", "============= no plugin for type " + type);
            return null;
        }
        try {
            // The class needs a public no-argument constructor. The caller casts the result to
            // that type's interface.
            return Class.forName(name).newInstance();
        } catch (Exception e) {
            Log.d("ASCSDK", "============= plugin " + name + " failed: " + e);
            return null;
        }
    }
}
