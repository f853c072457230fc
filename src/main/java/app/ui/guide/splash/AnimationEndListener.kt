/*
 * Passes true to the splash fragment's onEnd when its animation first repeats, then clears it so
 * it fires once.
 */
package app.ui.guide.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(val fragment: SplashFragment) : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
            fragment.onEnd?.accept(true)
            fragment.onEnd = null
        }
    }
