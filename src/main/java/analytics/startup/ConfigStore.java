package analytics.startup;

import android.content.SharedPreferences;

import app.sdk.api.AppConfig;

/** The event SDK's settings: the config it was started with and the preferences it keeps its values in. */
public class ConfigStore {
    public AppConfig config;
    public SharedPreferences configPrefs;
}
