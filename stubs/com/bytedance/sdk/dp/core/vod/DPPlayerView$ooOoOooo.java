// Stand-in for the content SDK player view's listener of its message handler (com.bytedance.sdk.dp.core.vod): it
// names the player view whose layer listener and layers the handler's events go to.
package com.bytedance.sdk.dp.core.vod;

import player.event.DetailVideoHandler;

public class DPPlayerView$ooOoOooo implements DetailVideoHandler.Listener {
    public final DPPlayerView this$0;

    public DPPlayerView$ooOoOooo(DPPlayerView player) {
        this.this$0 = player;
    }
}
