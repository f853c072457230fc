/*
 * Receives bus messages on the bus thread's looper and turns each TimedEvent into a DispatchTask,
 * which it runs in place or hands to the main-thread handler.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BusHandler extends Handler {

    public static final int EVENT_ID = 13145200;
    public final EventBus bus;

    public BusHandler(EventBus bus, Looper looper) {
        super(looper);
        this.bus = bus;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with another what code, or with a payload that is not a TimedEvent, are dropped
        // without effect.
        if (msg.what == EVENT_ID && msg.obj instanceof TimedEvent) {
            TimedEvent event = (TimedEvent) msg.obj;
            DispatchTask dispatchTask = new DispatchTask(bus, event);
            // Events flagged as posted are delivered on the main thread, others on this handler's thread.
            if (event.posted) {
                bus.mainHandler.post(dispatchTask);
            } else {
                dispatchTask.run();
            }
        }
    }

}
