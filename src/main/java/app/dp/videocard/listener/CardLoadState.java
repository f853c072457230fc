/*
 * Mutable request state that FeedLoadCallback reads and clears: busy flag, card params, index and
 * tag.
 */
package app.dp.videocard.listener;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;

public class CardLoadState {
    public boolean loading = false;
    public DPWidgetVideoSingleCardParams cardParams;
    public int index = 0;
    public String tag;
}
