/*
 * Posts a RefreshProgressEvent carrying the offset, then scrolls the owner's list to its last
 * item. The scroll offset is the screen width minus 20 dp.
 */
package app.videocard.ad;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.events.RefreshProgressEvent;

public class ScrollToEndTask implements Runnable {
    public final float offset;

    public final VideoCardView owner;

     public ScrollToEndTask(VideoCardView owner, float offset) {
        this.offset = offset;

        this.owner = owner;
    }

    @Override
    public void run() {
        // 推送任务
        RefreshProgressEvent event = new RefreshProgressEvent();
        event.offset = offset;
        event.post();

        LinearLayoutManager lm = owner.layoutManager;
        // 最后一项的位置
        int toPosition = lm.getItemCount() - 1;
        // Screen metrics are initialized before screenWidth is read for the offset.
        ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
        lm.scrollToPositionWithOffset(toPosition, ScreenUtil.screenWidth - ScreenUtil.dpToPx(20.0f));
    }
}
