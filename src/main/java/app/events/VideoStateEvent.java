package app.events;

import app.eventbus.TimedEvent;

/**
 * Posted when a page over the video feed opens ({@link #active}) or closes; {@link #type} names the feed item.
 */
public class VideoStateEvent extends TimedEvent {

    public boolean active;
    public int type;
}
