/*
 * Animator listener that turns the first animation repeat into a one-shot result for a
 * RewardFragment callback.
 */
package app.ads.reward.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画重复时向 Fragment 的回调投递一次 true，随后清空该回调。
 */
class AnimatorEndListener(val owner: RewardFragment) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        owner.resultCallback?.accept(true)
        // Clearing after accept makes later repeats skip the safe call, until a new callback is
        // assigned.
        owner.resultCallback = null
    }
}
