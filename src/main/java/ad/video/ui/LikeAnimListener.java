package ad.video.ui;

import android.view.View;

/** Taps on a video page's like layer: one tap pauses or resumes the video, a double tap likes it. */
public class LikeAnimListener {

    public final DrawItemHolder holder;
    public final View pageView;

    public LikeAnimListener(DrawItemHolder holder, View pageView) {
        this.holder = holder;
        this.pageView = pageView;
    }

    public void onSingleTap() {
        if (holder.playerView == null) {
            return;
        }
        if (holder.playerView.oOo00OOO()) {
            holder.playerView.oOO000();
            holder.commentIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playerView.o00OoO();
            holder.commentIcon.setVisibility(View.GONE);
        }
    }

    public void onDoubleTap() {
        if (holder.currentItem != null && !holder.currentItem.ready && holder.likeButton != null) {
            holder.likeButton.performClick();
        }
    }
}
