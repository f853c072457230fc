/*
 * Turns a KsNativeAd into a full-size Android view: material type 1 gets a black FrameLayout
 * holding the SDK's video view, and any other type gets a stretched ImageView filled through
 * ImageLoader2. One shared listener object is attached to each video ad, and it only writes log
 * lines through AdLogger for each playback event. All log tags and messages come from decoder
 * calls rather than literals. The object keeps no per-ad state, and each createView call builds a
 * new view.
 */
package ad.nativevideo

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.loader.ImageLoader2
import app.logging2.AdLogger
import app.text.builder.TextHelper as AppendDecoder
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.huandg.charge.R
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsNativeAd
import com.x.q.NativeStringDecoder

object NativeAdRenderer {

    @JvmField
    val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 85)

    /**
     * One listener instance is shared by every video ad passed to createView, so its callbacks
     * cannot tell which ad fired them.
     */
    private val videoPlayListener = object : KsNativeAd.VideoPlayListener {

        override fun onVideoPlayComplete() {
            AdLogger.log(
                ConfigValueHolder,
                NativeStringDecoder.decodeString(byteArrayOf(), 57),
                decodeText(byteArrayOf(), 54)
            )
        }

        // Errors go through logError instead of log, and both codes reported by the SDK end up in
        // one message.
        override fun onVideoPlayError(
            what: Int,
            extra: Int
        ) {
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 233)
            val builder = StringBuilder()
            // The builder is reused by the next call, which appends extra after what and returns
            // the finished text.
            AppendDecoder.TextHelper.appendDecodedInt(byteArrayOf(), 170, builder, what)
            AdLogger.logError(
                ConfigValueHolder,
                tag,
                AppendDecoder.TextHelper.appendDecodedIntAndReturn(byteArrayOf(), 207, builder, extra)
            )
        }

        override fun onVideoPlayPause() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 225),
                NativeStringDecoder.decodeString(byteArrayOf(), 162)
            )
        }

        override fun onVideoPlayReady() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 148),
                decodeText(byteArrayOf(), 101)
            )
        }

        override fun onVideoPlayResume() {
            AdLogger.log(
                ConfigValueHolder,
                NativeStringDecoder.decodeString(byteArrayOf(), 205),
                NativeStringDecoder.decodeString(byteArrayOf(), 188)
            )
        }

        override fun onVideoPlayStart() {
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 65),
                NativeStringDecoder.decodeString(byteArrayOf(), 82)
            )
        }
    }

    /**
     * Only material type 1 takes the video branch, and every other value falls through to the
     * ImageView branch, so an ad whose type is not 1 shows as a still image or the placeholder.
     */
    fun createView(
        ksNativeAd: KsNativeAd
    ): View = if (ksNativeAd.getMaterialType() == 1) {
        val appInfoUtils = AppInfoUtils
        FrameLayout(appInfoUtils.getContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.BLACK)
            // The listener is registered before getVideoView is called, so it is already set when
            // the video view is created.
            ksNativeAd.setVideoPlayListener(videoPlayListener)
            // The black background shows wherever the video view does not cover the container.
            addView(
                ksNativeAd.getVideoView(
                    appInfoUtils.getContext(),
                    KsAdVideoPlayConfig.Builder()
                        .videoAutoPlayType(3)
                        .build()
                )
            )
        }
    } else {
        ImageView(AppInfoUtils.getContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_XY stretches the image to the view's bounds and ignores its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        }.apply {
            // A null list and an empty list both leave imageUrl as the empty string, and only the
            // first entry is read, so a list of three images shows the first one.
            val imageList = ksNativeAd.getImageList()
            val imageUrl: String = if (!imageList.isNullOrEmpty()) {
                ksNativeAd.getImageList()!!
                    .get(0)
                    .getImageUrl()
            } else {
                ""
            }
            val icon = ksNativeAd.getAppIconUrl()
            // Prefer the first image, fall back to the app icon
            val realUrl = when {
                imageUrl.isNotEmpty() -> imageUrl
                !icon.isNullOrEmpty() -> icon
                else -> ""
            }
            // The image url, the icon url and the chosen url are logged in that order, which shows
            // which source was missing when the view stays blank.
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 97),
                AppendDecoder.TextHelper.appendDecodedAndReturn(byteArrayOf(), 115, StringBuilder(), imageUrl)
            )
            AdLogger.log(
                ConfigValueHolder,
                NativeStringDecoder.decodeString(byteArrayOf(), 32),
                AppendDecoder.TextHelper.appendDecodedTextReturn(byteArrayOf(), 28, StringBuilder(), icon)
            )
            AdLogger.log(
                ConfigValueHolder,
                decodeText(byteArrayOf(), 239),
                AppendDecoder.TextHelper.appendDecodedTextReturn(byteArrayOf(), 214, StringBuilder(), realUrl)
            )
            // Without any url the placeholder image is shown
            if (realUrl.isNotEmpty()) {
                // Both branches use the same loader with its default size, once with a url and
                // once with a resource id.
                ImageLoader2.getInstance().loadWithDefaultSize(this, realUrl)
            } else {
                ImageLoader2.getInstance().loadWithDefaultSize(this, R.mipmap.q8l)
            }
        }
    }
}
