// Stand-in for the shrunk name of Lottie's drawable (outside library, served as com.airbnb.android:lottie):
// the real drawable, with its animator's listener sets and play controls under the shrunk names its callers use.
package oOO00Oo.oOO00Oo.ooOoOooo

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieDrawable

open class oO000O0O_2 : LottieDrawable() {

    /** The drawable's own frame listener: redraws it as the animation moves. */
    val oOo00OOO = ValueAnimator.AnimatorUpdateListener { invalidateSelf() }

    /** The animator: its update listeners, its listeners and its repeat count. */
    val oOO00Oo_4 = AnimatorState()

    fun oOo00OOO(): Boolean = isAnimating

    fun oooOoO00() = playAnimation()

    fun oO000O0O() = resumeAnimation()

    fun O00O0O00() = pauseAnimation()

    fun o0OO0o0(composition: oOO0OOoo_2): Boolean = setComposition(composition)

    inner class AnimatorState {
        val o0Oo0ooo = Listeners<ValueAnimator.AnimatorUpdateListener>({ addAnimatorUpdateListener(it) }, { removeAllUpdateListeners() })
        val oO00oOo0 = Listeners<android.animation.Animator.AnimatorListener>({ addAnimatorListener(it) }, { removeAllAnimatorListeners() })
        var repeatCount: Int
            get() = this@oO000O0O_2.repeatCount
            set(value) { this@oO000O0O_2.repeatCount = value }
    }

    class Listeners<T>(private val onAdd: (T) -> Unit, private val onClear: () -> Unit) {
        fun add(listener: T): Boolean {
            onAdd(listener)
            return true
        }

        fun clear() = onClear()
    }
}
