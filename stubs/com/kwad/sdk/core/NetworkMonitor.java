// Stand-in for the ad SDK's network watcher (outside code): tells its listeners when the connectivity broadcast
// comes, with the kind of network now in use (wifi, mobile or none).
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    public enum NetworkState {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkState state);
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void register(Context context, NetworkChangeListener listener) {
        registerListener(context, listener);
    }

    public synchronized void registerListener(Context context, NetworkChangeListener listener) {
        listeners.add(listener);
        if (registered || context == null) {
            return;
        }
        registered = true;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                NetworkState state = info == null || !info.isConnected() ? NetworkState.NETWORK_NONE
                        : info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
                for (NetworkChangeListener l : listeners) {
                    l.onNetworkChanged(state);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
