package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.concurrent.CopyOnWriteArrayList;

import app.cache.util.NetworkUtils;
import app.cleanup.AppContextHolder;

/** Tells the registered pages when the network changes; listens to the system only while a page is registered. */
public final class ExposureRegistry {

    private static final CopyOnWriteArrayList<HttpClient> listeners = new CopyOnWriteArrayList<>();
    private static BroadcastReceiver receiver;
    private static int lastType;

    private ExposureRegistry() {
    }

    public static synchronized void register(HttpClient listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        Context context = AppContextHolder.appContext;
        if (receiver == null && context != null) {
            lastType = NetworkUtils.getNetworkType2(context);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int type = NetworkUtils.getNetworkType2(context);
                    int before = lastType;
                    lastType = type;
                    for (HttpClient l : listeners) {
                        l.onNetworkStatus(before, type);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregister(HttpClient listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            try {
                AppContextHolder.appContext.unregisterReceiver(receiver);
            } catch (Throwable ignore) {
            }
            receiver = null;
        }
    }
}
