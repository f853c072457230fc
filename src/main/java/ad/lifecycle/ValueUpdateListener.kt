/*
 * Forwards each animation frame's value, cast to Int, to the callback, always passing direction
 * false.
 */
package ad.lifecycle

import android.animation.ValueAnimator

class ValueUpdateListener(
    val callback: (offset: Int, direction: Boolean) -> Unit
):  ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        callback(animation.animatedValue as Int,  false)
    }
}
