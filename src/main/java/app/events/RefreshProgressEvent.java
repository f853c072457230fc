package app.events;

import app.eventbus.TimedEvent;

/**
 * Posted while the video card list is pulled past its end; {@link #offset} is how far.
 */
public class RefreshProgressEvent extends TimedEvent {

    public float offset;
}
