// Stand-in for the AppLog SDK's event collector (com.bytedance.applog.collector): the receiver that the app's other
// processes send their events to, as JSON, for the main process's event engine (analytics.startup.EventManager).
package com.bytedance.applog.collector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.startup.EventManager;
import analytics.startup.TabBinding;
import app.crypto.text.codec.impl.TextDecoder;

import java.util.Arrays;

public class Collector extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String[] events = intent.getStringArrayExtra(TextDecoder.decodeText(new byte[]{}, 110));
        if (events == null) {
            return;
        }
        EventManager manager = EventManager.currentInstance;
        if (manager == null) {
            synchronized (TabBinding.jsonQueue) {
                TabBinding.jsonQueue.addAll(Arrays.asList(events));
            }
        } else {
            manager.getHandler().obtainMessage(4, events).sendToTarget();
        }
    }
}
