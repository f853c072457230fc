package app.sdk.ads.core.lib.action;

import app.eventbus.TimedEvent;

/** Posted on the event bus when the feed settings change; type is the new settings' version. */
public class ConfigChangedEvent extends TimedEvent {

    public final int type;

    public ConfigChangedEvent(int type) {
        this.type = type;
    }
}
