package app.content.feed.core.ui.player;

import player.event.EventCode;

/** The player's layers as one: an event of the player's handler is handed to each layer. */
public interface BaseNativeAd {

    void onEvent(EventCode event);
}
