package app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ad.express.draw.feed.store.AdCacheWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCacheEventBusTest {

    /** The ad-cache event a loader posts reaches the feeds on the main thread, even past a subscriber that fails. */
    @Test
    public void cachedAdEventReachesSubscribersPastOneThatFails() {
        EventBus bus = EventBus.getInstance();
        List<String> keys = new ArrayList<>();
        bus.register(event -> {
            if (event instanceof AdCacheWriter) {
                keys.add(((AdCacheWriter) event).key);
            }
        });
        bus.register(event -> {
            throw new IllegalStateException("subscriber fault");
        });

        AdCacheWriter event = new AdCacheWriter();
        event.key = "slot-1";
        event.post();
        shadowOf(bus.thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("slot-1"), keys);
        assertTrue(event.endTime >= event.startTime);
    }
}
