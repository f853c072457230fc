package app.content.sdk.core.base.event;

import app.eventbus.TimedEvent;

/** An event the article detail page answers by reporting its page capture once. */
public class PageEvent extends TimedEvent {
}
