package ad.video.ui;

import app.net.util.Callback2;

/** The answer to asking again for a video that failed to play: the page plays it again, or shows its error view. */
public class VideoRefreshCallback implements Callback2<Object> {

    public final AdViewModel holder;

    public VideoRefreshCallback(AdViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object data) {
        if (holder.currentItem == null || holder.playerView == null) {
            return;
        }
        holder.playerView.setUrl(holder.currentItem.detail);
        holder.playerView.ooOoOooo();
    }

    @Override
    public void onError(int code, String message, Object data) {
        holder.errorView.o0Oo0ooo(true);
        holder.reportProgress();
    }
}
