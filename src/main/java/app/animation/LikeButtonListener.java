package app.animation;

import com.bytedance.sdk.dp.core.view.like.DPLikeButton;

/** Told when a like button turns liked or unliked. */
public interface LikeButtonListener {
    void onLike(DPLikeButton button);

    void onUnlike(DPLikeButton button);
}
