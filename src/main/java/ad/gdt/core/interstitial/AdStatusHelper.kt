/*
 * Reports bidding outcomes to the ad SDK and builds the view that shows a native ad's creative.
 * reportWin and reportLoss log the outcome, then forward it to an optional IBidding, and return
 * true whether or not a bidder was given. createAdView picks a video MediaView or an ImageView by
 * the ad's pattern type. It binds the ad data to that view only once the view has been laid out,
 * and otherwise waits for a one-shot layout listener. The object holds no mutable state, so its
 * functions can be called in any order.
 */
package ad.gdt.core.interstitial

import app.util.AppInfoUtils
import app.logging2.AdLogger
import ad.util.crypto.text.decoder.decodeText
import app.text.builder.TextHelper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.huandg.charge.R
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.pi.IBidding
import com.qq.e.comm.util.AdError
import com.x.q.NativeStringDecoder

object AdStatusHelper {
    private val tag = NativeStringDecoder.decodeString(byteArrayOf(), 22)

    /**
     * Logs the price, then sends it as the win notification. A null bidding skips the
     * notification, but the result is still true.
     */
    fun reportWin(bidding: IBidding?, price: Int): Boolean {
        AdLogger.log(
            NativeStringDecoder.decodeString(byteArrayOf(), 213),
            TextHelper.appendDecodedIntToString(byteArrayOf(), 89, StringBuilder(), price)
        )
        bidding?.sendWinNotification(price)
        return true
    }

    fun reportLoss(bidding: IBidding?, winPrice: Int, reason: Int, reasonText: String): Boolean {
        val logTag = decodeText(byteArrayOf(), 221)
        val builder = StringBuilder()
        TextHelper.appendDecodedNumber(byteArrayOf(), 255, builder, winPrice)
        TextHelper.appendDecodedNumber(byteArrayOf(), 0, builder, reason)
        AdLogger.log(
            logTag,
            TextHelper.appendDecodedTextReturn(
                byteArrayOf(),
                172,
                builder,
                reasonText
            )
        )
        // Map the internal loss reason to the reason code reported to the bidding SDK
        val biddingReason = when (reason) {
            // Reasons 1 and 2 and any unlisted value all map to 1. Only 99 is translated
            // differently: for example, reason 99 is sent as 10001.
            1,
            2 -> 1
            99 -> 10001
            else -> 1
        }
        // winPrice and reasonText pass through unchanged. With a null bidding nothing is sent, but
        // true is still returned.
        bidding?.sendLossNotification(winPrice, biddingReason, reasonText)
        return true
    }

    /**
     * Returns a view that fills its parent. The ad creative is attached later, during layout, so
     * the caller must add the view to a hierarchy for binding to happen.
     */
    fun createAdView(data: NativeUnifiedADData): View {
        // Pattern type 2 gets a video MediaView. Every other value, including unknown ones, falls
        // through to a single ImageView.
        return if (data.adPatternType == 2) {
            MediaView(AppInfoUtils.getContext()).apply {
                // -1 is MATCH_PARENT, so the view fills its FrameLayout parent. The background
                // behind the video is opaque black (0xFF000000).
                layoutParams = FrameLayout.LayoutParams(-1, -1)
                setBackgroundColor(-16777216)
                // The video starts muted. The auto-play policy value is handed straight to the
                // SDK.
                val option = VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build()
                val listener = object : NativeADMediaListener {
                    override fun onVideoClicked() {
                        AdLogger.log(decodeText(byteArrayOf(), 127), NativeStringDecoder.decodeString(byteArrayOf(), 202))
                    }

                    override fun onVideoCompleted() {
                        AdLogger.log(decodeText(byteArrayOf(), 254), NativeStringDecoder.decodeString(byteArrayOf(), 119))
                    }

                    override fun onVideoError(adError: AdError?) {
                        // A null error is logged as code 0 with an empty message instead of
                        // failing.
                        val code = adError?.errorCode ?: 0
                        val errorMsg = adError?.errorMsg ?: ""
                        val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 8)
                        val builder = StringBuilder()
                        TextHelper.appendIntValue(byteArrayOf(), 7, builder, code)
                        AdLogger.log(
                            logTag,
                            TextHelper.appendDecodedAndReturn(
                                byteArrayOf(),
                                204,
                                builder,
                                errorMsg
                            )
                        )
                    }

                    override fun onVideoInit() {
                        AdLogger.log(decodeText(byteArrayOf(), 52), decodeText(byteArrayOf(), 195))
                    }

                    override fun onVideoLoaded(totalDuration: Int) {
                        AdLogger.log(NativeStringDecoder.decodeString(byteArrayOf(), 95), NativeStringDecoder.decodeString(byteArrayOf(), 205))
                    }

                    override fun onVideoLoading() {
                        AdLogger.log(NativeStringDecoder.decodeString(byteArrayOf(), 245), NativeStringDecoder.decodeString(byteArrayOf(), 194))
                    }

                    override fun onVideoPause() {
                        AdLogger.log(NativeStringDecoder.decodeString(byteArrayOf(), 1), NativeStringDecoder.decodeString(byteArrayOf(), 201))
                    }

                    override fun onVideoReady() {
                        AdLogger.log(decodeText(byteArrayOf(), 245), decodeText(byteArrayOf(), 172))
                    }

                    override fun onVideoResume() {
                        AdLogger.log(decodeText(byteArrayOf(), 152), decodeText(byteArrayOf(), 207))
                    }

                    override fun onVideoStart() {
                        AdLogger.log(NativeStringDecoder.decodeString(byteArrayOf(), 70), decodeText(byteArrayOf(), 152))
                    }

                    override fun onVideoStop() {
                        AdLogger.log(decodeText(byteArrayOf(), 172), NativeStringDecoder.decodeString(byteArrayOf(), 142))
                    }
                }
                // A view constructed just above has not been laid out yet, so binding normally
                // waits for the layout listener. The immediate path only runs if the view is
                // already laid out with no layout pending.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    data.bindMediaView(this, option, listener)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first makes binding happen once, on the first
                            // layout pass, and not again on every later size change.
                            view.removeOnLayoutChangeListener(this)
                            // this@apply names the MediaView. A plain this here would be the
                            // listener object.
                            data.bindMediaView(this@apply, option, listener)
                        }
                    })
                }
            }
        } else {
            ImageView(AppInfoUtils.getContext()).apply {
                // The image fills its parent, and CENTER_CROP scales it to cover the view,
                // cropping any overflow.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                scaleType = ImageView.ScaleType.CENTER_CROP
                // bindImageViews takes a list, so the single ImageView is wrapped in a one-element
                // list.
                val imageViews = arrayListOf(this)
                // Follows the same deferred-binding rule as the video branch. The image binding
                // also receives the resource R.mipmap.q8l as its second argument.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    data.bindImageViews(imageViews, R.mipmap.q8l)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // One-shot like the video listener, so the images are bound only on
                            // the first layout.
                            view.removeOnLayoutChangeListener(this)
                            data.bindImageViews(imageViews, R.mipmap.q8l)
                        }
                    })
                }
            }
        }
    }
}
