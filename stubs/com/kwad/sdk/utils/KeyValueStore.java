// Stand-in for the ad SDK's key-value store (outside code): values kept in the host's SharedPreferences,
// named stores for the callers that give a name, one SDK store for the named records.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class KeyValueStore {
    private static final String STORE = "kwad_sdk_store";

    private KeyValueStore() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        Context c = context != null ? context : ServiceProvider.getContext();
        return c == null ? null : c.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key, String defaultValue) {
        SharedPreferences p = prefs(null, name);
        return p == null ? defaultValue : p.getString(key, defaultValue);
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences p = prefs(null, name);
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    private static void save(Context context, String key, String value) {
        SharedPreferences p = prefs(context, STORE);
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    public static String getInterstitialDailyShowData() {
        return getString(STORE, "interstitial_daily_show", "");
    }

    public static void saveInterstitialDailyShowData(Context context, String json) {
        save(context, "interstitial_daily_show", json);
    }

    public static String getInterstitialDailyCountData() {
        return getString(STORE, "interstitial_daily_count", "");
    }

    public static void saveInterstitialDailyCountData(Context context, String json) {
        save(context, "interstitial_daily_count", json);
    }

    public static String getInterstitialFrequencyData() {
        return getString(STORE, "interstitial_frequency", "");
    }

    public static void saveInterstitialFrequencyData(Context context, String json) {
        save(context, "interstitial_frequency", json);
    }

    public static long getLastPushTime() {
        SharedPreferences p = prefs(null, STORE);
        return p == null ? 0 : p.getLong("last_push_time", 0);
    }
}
