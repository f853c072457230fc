package app.sdk.ads.core.lib.action;

import app.eventbus.TimedEvent;

/** Posted on the event bus when fresh ad settings have been applied, so open feeds reload their ad slots. */
public class AdRefreshTask extends TimedEvent {

    public void start() {
        post();
    }
}
