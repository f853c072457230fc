package app.dp.event;

import app.eventbus.TimedEvent;

/** Posted on the event bus when a video's like count changes; {@link #itemId} names the video. */
public class LikeChangeEvent extends TimedEvent {

    public long itemId;
}
