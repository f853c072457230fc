package app.display.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.huandg.charge.R

object LottieAnimationHelper {
	val animationResA get() = R.raw.tcl
	val animationResB get() = R.raw.j_5
	val animationResC get() = R.raw.g2l
	val animationResD get() = R.raw.dqy
	val animationResE get() = R.raw.tdf
	
	fun LottieAnimationView.stopIfPlaying() {
		if (this.oOoOO00o()) {
			this.o00OOOOo()
		}
	}
	
	fun LottieAnimationView.pauseIfPlaying() {
		if (this.oOoOO00o()) {
			this.ooOoOooo()
		}
	}
	
	fun LottieAnimationView.toggle() {
		if (progress > 0f) {
			this.oOO000()
		} else {
			this.oOO0OOoo()
		}
	}
	
	fun LottieAnimationView.playAnimation(
		animationRes: Int,
		loopCount: Int = -1,
		function: () -> Unit = {}
	) {
		visibility = View.VISIBLE
		setAnimation(animationRes)
		setRepeatCount(loopCount)
		repeatMode = ValueAnimator.RESTART
		// registers the end listener directly in the animator's listener set
		this.o00OOOOo.oOO00Oo_4.oO00oOo0.add(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				function.invoke()
			}
		})
	}
}
