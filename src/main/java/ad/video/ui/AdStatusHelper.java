package ad.video.ui;

import android.view.animation.Animation;

/** Ends the nested comment panel when its closing animation ends. */
public class AdStatusHelper implements Animation.AnimationListener {

    public final DrawCommentFragment2 fragment;

    public AdStatusHelper(DrawCommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        DrawCommentFragment2.removeFragments(fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
