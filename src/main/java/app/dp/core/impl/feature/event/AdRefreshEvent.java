package app.dp.core.impl.feature.event;

import app.eventbus.TimedEvent;
import app.telemetry.model.ListingItem;

/** Posted on the event bus when a feed item has been loaded afresh. */
public class AdRefreshEvent extends TimedEvent {

    public ListingItem data;
}
