/*
 * Extension helpers that drive a LottieAnimationView: they load one of the raw animation resources
 * exposed here, control playback only when it applies, and run a callback once playback ends.
 */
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
		if (this.isAnimating) {
			this.cancelAnimation()
		}
	}
	
	fun LottieAnimationView.pauseIfPlaying() {
		if (this.isAnimating) {
			this.pauseAnimation()
		}
	}
	
	fun LottieAnimationView.toggle() {
		// Progress above zero means playback was started before, so it resumes from there instead
		// of restarting from the first frame.
		if (progress > 0f) {
			this.resumeAnimation()
		} else {
			this.playAnimation()
		}
	}
	
	fun LottieAnimationView.playAnimation(
		animationRes: Int,
		loopCount: Int = -1,
		function: () -> Unit = {}
	) {
		visibility = View.VISIBLE
		setAnimation(animationRes)
		// The default loopCount of -1 repeats forever, so the animation never ends on its own;
		// pass 0 or more for the callback to run after the last loop.
		setRepeatCount(loopCount)
		repeatMode = ValueAnimator.RESTART
		this.addAnimatorListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				function.invoke()
			}
		})
	}
}
