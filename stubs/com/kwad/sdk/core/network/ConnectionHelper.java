// Stand-in for the ad SDK's request header helper (outside code): the user agent, client and app the requests name.
package com.kwad.sdk.core.network;

import android.content.Context;
import android.os.Build;

import com.kwad.sdk.service.ServiceProvider;

import java.net.HttpURLConnection;

public final class ConnectionHelper {
    private ConnectionHelper() {
    }

    public static String getDefaultUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getUserAgent() {
        return getDefaultUserAgent();
    }

    public static String getClientInfo() {
        return Build.MODEL + ";" + Build.VERSION.SDK_INT;
    }

    public static String getAppInfo() {
        Context context = ServiceProvider.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static void prepareConnection(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", getUserAgent());
    }
}
