/*
 * Adapts Animator.AnimatorListener to one callback fired only when an animation ends; start,
 * cancel and repeat are ignored.
 */
package ad.lifecycle

import android.animation.Animator

// Listener wrapper to notify when animation ends
class AnimatorEndListener(val callback: (Int, Boolean) -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // The callback always receives 100 and true.
        val success = 100
        callback(success, true)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
