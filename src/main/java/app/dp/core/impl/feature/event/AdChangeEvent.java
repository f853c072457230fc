package app.dp.core.impl.feature.event;

import app.eventbus.TimedEvent;
import app.telemetry.model.ListingItem;

/** Posted on the event bus when a feed item is replaced by another (or removed: newData null). */
public class AdChangeEvent extends TimedEvent {

    public ListingItem oldData;
    public ListingItem newData;
}
