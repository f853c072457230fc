package app.sdk.content.core.ads.event;

import app.eventbus.TimedEvent;

/**
 * Posted on the event bus once the ad SDK has started (or waiting for it has timed out).
 */
public class AdsReadyEvent extends TimedEvent {
}
