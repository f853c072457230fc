/*
 * Holds two static helpers. showAd requests a banner through AdBanner with a listener that only
 * runs the AdListener checks, and spin rotates a view without end.
 */
package ad.lifecycle

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import ads.display.AdBid2
import ads.display.AdListener

object SpinAnimations {

    @JvmStatic
    fun showAd(container: ViewGroup, position: Int) {
        AdBanner.loadBanner(container, position, object : AdListener {
            override fun onAdLoaded(bid: AdBid2) {
                AdListener.checkBid(bid)
            }

            override fun onAdFailed(error: Int, aid: String) {
                AdListener.checkMessage(aid)
            }

            override fun onAdShown() {
            }

            override fun onAdStarted() {
            }

            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }
        })
    }

    @JvmStatic
    fun spin(view : View) {
        // Pivots of 0.5 relative to self put the rotation axis at the view's center.
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        // A linear interpolator with RESTART repeat gives a steady 360-degree turn every 2000 ms,
        // with no easing at each loop.
        rotate.interpolator = LinearInterpolator()
        rotate.duration = 2000
        rotate.repeatCount = Animation.INFINITE
        rotate.repeatMode = Animation.RESTART
        view.startAnimation(rotate)
    }
}
