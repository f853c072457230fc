// Stand-in for the AppLog analytics SDK's facade (com.bytedance.applog). It keeps what it is started with and a
// device id made once per install on this device; it sends nothing (no network). Getters typed by the caller
// hand back what was set.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AppLog {
    public static int sLaunchFrom;
    /** The app's event filter: an event goes on only where it matches (none set: all go). */
    public static EventFilter sEventFilterFromClient;

    public interface EventFilter {
        boolean matches(String name, Object value);
    }

    private static Context context;
    private static Object initConfig;
    private static Object netClient;
    private static Object headerCustomCallback;
    private static Object oaidObserver;
    private static JSONObject header;
    private static String did;
    private static final List<Object> dataObservers = new ArrayList<>();
    private static final List<Object[]> events = new ArrayList<>();

    private AppLog() {
    }

    public static synchronized void init(Context ctx, Object config) {
        context = ctx.getApplicationContext();
        initConfig = config;
        SharedPreferences prefs = context.getSharedPreferences("applog_stand_in", Context.MODE_PRIVATE);
        did = prefs.getString("did", null);
        if (did == null) {
            did = UUID.randomUUID().toString();
            prefs.edit().putString("did", did).apply();
        }
        header = new JSONObject();
        try {
            header.put("device_id", did);
        } catch (Exception ignored) {
        }
    }

    public static String getDid() {
        return did == null ? "" : did;
    }

    public static String getIid() {
        return "";
    }

    public static String getSsid() {
        return "";
    }

    public static String getUserUniqueID() {
        return null;
    }

    public static String getAbSdkVersion() {
        return null;
    }

    public static String getAid() {
        return "";
    }

    public static JSONObject getHeader() {
        return header;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getHeaderValue(String key, T defaultValue, Class<T> type) {
        Object value = header == null ? null : header.opt(key);
        return type.isInstance(value) ? (T) value : defaultValue;
    }

    public static Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getAppContext() {
        return (T) context;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInitConfig() {
        return (T) initConfig;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getNetClient() {
        return (T) netClient;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getHeaderCustomCallback() {
        return (T) headerCustomCallback;
    }

    public static boolean getEncryptAndCompress() {
        return false;
    }

    public static boolean isNewUserMode(Context ctx) {
        return false;
    }

    public static void setRangersEventVerifyEnable(boolean enable, String url) {
    }

    public static void setOaidObserver(Object observer) {
        oaidObserver = observer;
    }

    public static void addDataObserver(Object observer) {
        dataObservers.add(observer);
    }

    public static void onEventV3(String event, JSONObject params) {
        synchronized (events) {
            events.add(new Object[]{event, params});
        }
    }

    /** The events logged so far, oldest first (name, params). */
    public static List<Object[]> loggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
