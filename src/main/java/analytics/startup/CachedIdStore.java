package analytics.startup;

import android.content.SharedPreferences;
import android.os.Handler;

import java.util.UUID;

/** The SDK's install id, kept in its preferences; [delegate] is told the handler id changes go to. */
public final class CachedIdStore {
    public final SharedPreferences prefs;
    public final Delegate delegate = new Delegate();

    public CachedIdStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getId() {
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    /** Drops the id kept under [key] (a new one is made when next asked). */
    public void saveId(String key) {
        prefs.edit().remove(key).apply();
    }

    public static final class Delegate {
        public volatile Handler handler;

        public void attach(Handler handler) {
            this.handler = handler;
        }
    }
}
