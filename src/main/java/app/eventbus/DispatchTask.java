/*
 * Delivers one TimedEvent to each subscriber registered on the bus, in the collection's iteration
 * order, on whichever thread calls run.
 */
package app.eventbus;

import com.x.q.NativeStringDecoder;

import app.cache.util.Logger2;
import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;

public class DispatchTask implements Runnable {

    public final EventBus bus;
    public final TimedEvent event;

    public DispatchTask(EventBus eventBus, TimedEvent event) {
        this.bus = eventBus;
        this.event = event;
    }

    @Override
    public void run() {
        for (Subscriber subscriber : bus.subscribers) {
            try {
                // The first delivery stamps the dispatch time.
                if (event.endTime == 0) {
                    event.endTime = System.currentTimeMillis();
                }
                subscriber.onEvent(event);
            } catch (Throwable t) {
                String tag = NativeStringDecoder.decodeString(new byte[]{}, 137);
                String message = Base64XorKt.decodeText(new byte[]{}, 78);
                if (Logger2.enabled) {
                    LogFacade.logFormattedThrowable(Logger2.formatMessage(tag), message, t);
                }
            }
        }
    }
}
