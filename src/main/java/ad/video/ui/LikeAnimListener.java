package ad.video.ui;

import android.view.View;

/** The listener the video page hands to its like layer, with the page it belongs to. */
public class LikeAnimListener {

    public final DrawItemHolder holder;
    public final View pageView;

    public LikeAnimListener(DrawItemHolder holder, View pageView) {
        this.holder = holder;
        this.pageView = pageView;
    }
}
