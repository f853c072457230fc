/*
 * Background task that hands its stored item list to VideoPreloadManager.setCachedVideos, with
 * false as the first argument, when it runs.
 */
package ad.video.ui;

import app.thread.pool.BaseTask;

import java.util.List;

public class ListRefreshTask extends BaseTask {

    public final VideoPreloadManager outer;
    public final List items;

    public ListRefreshTask(VideoPreloadManager outer, List items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public void run() {
        outer.setCachedVideos(false, items);
    }
}
