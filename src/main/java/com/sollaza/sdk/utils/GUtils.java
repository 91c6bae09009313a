package com.sollaza.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The SDK's small helpers: its values kept in SharedPreferences, and today's date.
 */
public class GUtils {

    private static SharedPreferences prefs(Context context) {
        // A single private preferences file, "asc_sdk", holds every value this class keeps.
        return context.getSharedPreferences("asc_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Made once and kept. A bare word (letters and digits), since UserAdData.toString writes it
     * without quotes.
     */
    public static String getDeviceID(Context context) {
        String id = prefs(context).getString("deviceID", null);
        if (id == null) {
            // For example, "asc" followed by 32 hex digits. The dashes are removed so the id stays
            // a bare word.
            id = "asc" + UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk in the background, but the new value is already returned by the
            // next read.
            prefs(context).edit().putString("deviceID", id).apply();
        }
        return id;
    }

    public static String getDataForNow() {
        // A four-digit year, then month and day, each part zero-padded, taken in the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The stats JSON text saved last, or null when none was saved.
     */
    public static String getUserData(Context context) {
        return prefs(context).getString("userData", null);
    }

    public static void saveUserData(Context context, String data) {
        prefs(context).edit().putString("userData", data).apply();
    }

    public static int getElectCount(Context context) {
        // Gives 1 when no count has been stored yet.
        return prefs(context).getInt("electCount", 1);
    }

    public static void setElectCount(Context context, int count) {
        prefs(context).edit().putInt("electCount", count).apply();
    }
}
