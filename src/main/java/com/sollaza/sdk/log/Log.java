package com.sollaza.sdk.log;

/**
 * The SDK's log, handed on to Android's.
 */
public class Log {

    public static void d(String tag, String msg) {
        // Logs at debug level under the given tag.
        android.util.Log.d(tag, msg);
    }
}
