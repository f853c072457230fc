package app.content.sdk.core.base.event;

import app.eventbus.TimedEvent;

/** Posted when an article's favourite state changes: the article and whether it is a favourite now. */
public class FavorEvent extends TimedEvent {
    public long id;
    public boolean favored;
}
