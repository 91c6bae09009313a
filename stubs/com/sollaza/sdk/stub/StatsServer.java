// Stand-in for the SDK's stats server, which is not ours: an HTTP server on this machine, at the port that the setting
// ASC_STATS_URL names, that keeps each upload it receives and answers SUCCESS.
package com.sollaza.sdk.stub;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatsServer {

    private static HttpServer server;
    /** Each upload received, in order. */
    public static final List<String> received = new CopyOnWriteArrayList<String>();

    public static synchronized void start(Context context) throws Exception {
        if (server != null) {
            return;
        }
        URL url = new URL(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("ASC_STATS_URL"));
        server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext(url.getPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                received.add(body);
                System.out.println("[stats server] received " + body);
                byte[] reply = "SUCCESS".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
