package ad.video.ui;

import com.bytedance.sdk.dp.core.vod.DPVodManager;

import app.telemetry.model.ListingItem;
import app.thread.pool.BaseTask;

/** Drops a disliked video's preloaded data from the video cache, off the main thread. */
public class DiskCacheTrimTask extends BaseTask {
    public final VideoPreloadManager manager;
    public final ListingItem video;

    public DiskCacheTrimTask(VideoPreloadManager manager, ListingItem video) {
        this.manager = manager;
        this.video = video;
    }

    @Override
    public void run() {
        DPVodManager.preloaded.remove(video);
    }
}
