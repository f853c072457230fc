package ad.video.event;

import app.eventbus.TimedEvent;

/** Posted when an item's like state changes: the item, whether it is liked now and its like count. */
public class LikeEvent extends TimedEvent {
    public long itemId;
    public boolean liked;
    public int priority;
}
