package app.ad.express.draw.feed.store;

import app.eventbus.TimedEvent;

/**
 * Posted on the event bus when ads for a slot have been put in the ad cache; {@link #key} names the slot.
 */
public class AdCacheWriter extends TimedEvent {

    public String key;
}
