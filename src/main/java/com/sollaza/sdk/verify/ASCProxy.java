/*
 * Sends the stats JSON in one blocking HTTP POST, with 10-second connect and read timeouts.
 * Android forbids network calls on the main thread, so callers must run this elsewhere. Only
 * status 200 counts as success, and then the whole body is read and returned trimmed. Any failure
 * is logged and returns null.
 */
package com.sollaza.sdk.verify;

import android.util.Log;

import com.sollaza.sdk.ASCSDK;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 与 SDK 服务器的通信
 */
public class ASCProxy {

    /**
     * Posts the stats JSON to the server that the setting ASC_STATS_URL names. Returns the
     * server's reply, or null when the post fails.
     */
    public static String uploadUserData(String data) {
        HttpURLConnection conn = null;
        try {
            // A missing ASC_STATS_URL makes new URL(null) throw MalformedURLException, so the
            // method logs and returns null.
            conn = (HttpURLConnection) new URL(ASCSDK.getInstance().getMetaData().getString("ASC_STATS_URL")).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            // Any status other than 200, even another 2xx code, is treated as a failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                reply.write(buf, 0, n);
            }
            in.close();
            // The reply is decoded as UTF-8, and trim drops surrounding whitespace such as a
            // trailing newline.
            return reply.toString("UTF-8").trim();
        } catch (Exception e) {
            Log.e("ASCSDK", "uploadUserData failed: " + e);
            return null;
        } finally {
            // disconnect runs on every path, including the early null return and any exception.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
