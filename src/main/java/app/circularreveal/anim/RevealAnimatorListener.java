/*
 * Brackets a reveal animation with cache calls on a CircularRevealWidget: the widget builds its
 * reveal cache when the animator starts and destroys it when the animator ends.
 */
package app.circularreveal.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealWidget;

    public RevealAnimatorListener(CircularRevealWidget widget) {
        this.revealWidget = widget;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.revealWidget.destroyRevealCache();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.revealWidget.buildRevealCache();
    }
}
