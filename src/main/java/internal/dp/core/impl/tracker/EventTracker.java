package internal.dp.core.impl.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.cache.util.NetworkUtils;

/** The content SDK's network type, taken at its start and again on each network change it is told of. */
public final class EventTracker {
    public static int networkType;

    public static final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            networkType = NetworkUtils.getNetworkType2(context);
        }
    };
}
