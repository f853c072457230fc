/*
 * Holds a lazily created process-wide bus. Posting queues a message to a BusHandler on a dedicated
 * HandlerThread, which builds a DispatchTask that walks the registered subscribers.
 */
package app.eventbus;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;

import app.util.crypto.Base64XorKt;

public class EventBus {

    public static volatile EventBus instance;
    public Collection<Subscriber> subscribers;

    public HandlerThread thread;
    public Handler handler;
    public Handler mainHandler;

    public EventBus() {
        mainHandler = new Handler(Looper.getMainLooper());
        // The LIFO view over the deque makes add push to the front, so the most recently
        // registered subscriber is notified first.
        subscribers = Collections.asLifoQueue(new LinkedBlockingDeque<>());
        synchronized (this) {
            if (handler == null || thread == null) {
                thread = new HandlerThread(Base64XorKt.decodeText(new byte[]{}, 208), 5);
                thread.start();
                handler = new BusHandler(this, thread.getLooper());
            }
        }
    }

    /**
     * Double-checked locking; the volatile field ensures a thread that sees it non-null sees a
     * fully built bus.
     */
    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void post(TimedEvent event) {
        // Delivery happens later on the bus thread, not during this call.
        Message msg = Message.obtain();
        msg.what = BusHandler.EVENT_ID;
        msg.obj = event;
        handler.sendMessage(msg);
    }

    public void register(Subscriber handler) {
        // Duplicates are detected with equals, so registering the same subscriber twice still
        // delivers each event to it once.
        if (!subscribers.contains(handler)) {
            subscribers.add(handler);
        }
    }
}
