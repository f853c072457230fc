/*
 * Dismisses the given DrawCommentFragment through its static dismiss helper when an animation
 * ends; start and repeat events do nothing.
 */
package ad.video.ui;

import android.view.animation.Animation;

/**
 * 动画结束监听器
 */
public class AnimationEndListener implements Animation.AnimationListener {

    public final DrawCommentFragment fragment;

    public AnimationEndListener(DrawCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        DrawCommentFragment.dismiss(fragment);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
