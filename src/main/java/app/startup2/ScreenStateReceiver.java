/*
 * Broadcast receiver that reacts to one decoded intent action. It logs an error-level message and
 * then forwards to AdContext.LogUtil.onScreenOn, throttled by lastTriggerTime, which this receiver
 * instance keeps between broadcasts.
 */
package app.startup2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.x.q.NativeStringDecoder;

import app.net.logging.facade.LogFacade;

public final class ScreenStateReceiver extends BroadcastReceiver {
    
    /**
     * Starting at 0 lets the first matching broadcast through.
     */
    private long lastTriggerTime = 0L;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // The integer hash comparison cheaply rejects other actions before the string is
                // decoded and compared.
                if (action.hashCode() == -1645270254 && action.equals(NativeStringDecoder.decodeString(new byte[]{}, 16))) {
                    LogFacade.error(NativeStringDecoder.decodeString(new byte[]{}, 167));
                    long now = System.currentTimeMillis();
                    // Ignore repeated broadcasts arriving within 500 ms
                    if (now - lastTriggerTime > 500L) {
                        AdContext.LogUtil.onScreenOn();
                        // The time is read again after onScreenOn returns, so the 500 ms window
                        // starts when forwarding finishes.
                        lastTriggerTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }
}
