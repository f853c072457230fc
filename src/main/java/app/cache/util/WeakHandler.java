/*
 * Handler that passes each message to a listener it holds only weakly, so queued messages do not
 * keep the listener reachable. Once the listener is collected, messages are dropped.
 */
package app.cache.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public final WeakReference<MessageListener> listenerRef;

    /**
     * Binds to the calling thread's Looper, as the no-argument Handler constructor does.
     */
    public WeakHandler(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }

    public interface MessageListener {

        void onMessage(Message message);
    }

}
