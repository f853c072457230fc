package app.feed.sdk.internal.core.events;

import app.eventbus.TimedEvent;

/**
 * Posted when an item's {@link #expanded} mark changes on another page, so that lists holding the item follow.
 */
public class ExpandedChangedEvent extends TimedEvent {

    public long itemId;
    public boolean expanded;
}
