/*
 * Holds the latest remote configuration in a process-wide singleton and tells registered listeners
 * when it is replaced. Two read-write locks guard the config and the listener list separately, so
 * updateConfig releases the config lock before it walks the listeners. Writing to shared
 * preferences happens only while persistEnabled is true.
 */
package app.remoteconfig.fetch;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.crypto.Base64XorKt;

public class ConfigManager {

    public static ConfigManager instance;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock listenerLock = new ReentrantReadWriteLock();

    public JSONObject config;
    public Context context;
    public ArrayList<ConfigListener> listeners = new ArrayList<>();
    public boolean persistEnabled = false;

    public static String configKey = Base64XorKt.decodeText(new byte[]{}, 180);

    public ConfigManager(Context context) throws JSONException {
        this.context = context;

        // persistEnabled still holds its initializer value, false, at this point, so config stays
        // null until the first updateConfig.
        if (persistEnabled) {
            String configStr = PrefsUtil.getString(context, configKey);
            if (configStr != null && !configStr.isEmpty()) {
                this.config = new JSONObject(configStr);
            } else {
                this.config = new JSONObject();
            }
        }
    }

    public static synchronized ConfigManager getInstance(Context context) throws JSONException {
        if (instance == null) {
            // Stores the application context rather than the caller's, and keeps it for the
            // singleton's lifetime.
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    public void addListener(ConfigListener listener) {
        listenerLock.writeLock().lock();
        this.listeners.add(listener);
        listenerLock.writeLock().unlock();
    }

    public void updateConfig(JSONObject newConfig) {
        lock.writeLock().lock();
        this.config = newConfig;
        if (persistEnabled) {
            PrefsUtil.putString(context, configKey, newConfig.toString());
        }
        lock.writeLock().unlock();
        //notify listeners
        listenerLock.readLock().lock();
        for (ConfigListener listener : this.listeners) {
            listener.oNotify(0);
        }
        listenerLock.readLock().unlock();
    }
}
