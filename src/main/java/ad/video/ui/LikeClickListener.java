/*
 * Forwards like and unlike taps from DPLikeButton to the holder. Both first report item exposure
 * through AdViewModel, then call notifyLikeClick with true for a like and false for an unlike.
 */
package ad.video.ui;

import com.bytedance.sdk.dp.core.view.like.DPLikeButton;

import app.animation.LikeButtonListener;

public class LikeClickListener implements LikeButtonListener {

    public final DrawItemHolder owner;

    public LikeClickListener(DrawItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onLike(DPLikeButton btn) {
        sdk.dp.core.impl.module.draw.AdViewModel.reportItemExposure(owner);
        DrawItemHolder.notifyLikeClick(owner, true);
    }

    @Override
    public void onUnlike(DPLikeButton btn) {
        sdk.dp.core.impl.module.draw.AdViewModel.reportItemExposure(owner);
        DrawItemHolder.notifyLikeClick(owner, false);
    }
}
