/*
 * Builds a full-size Android view for one native ad response. Video material gets an XNativeView
 * bound to the item, and any other material gets an ImageView filled through ImageLoader2. The
 * video view is built on an activity and renders only after a posted callback, while VideoListener
 * just logs playback events. The image branch falls back through three candidate URLs and then to
 * a bundled resource.
 */
package ads.nativeview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.context.hook.ContextHookActivity
import app.exception.ActivityTracker
import app.image.loader.ImageLoader2
import app.logging2.log
import app.text.builder.TextHelper
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import com.baidu.mobads.sdk.api.INativeVideoListener
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XNativeView
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

object NativeAdViewFactory {
    @JvmField
    val TAG = NativeStringDecoder.decode(byteArrayOf(), 181)

    /**
     * Returns a detached view that fills its parent; the caller is responsible for adding it to a
     * layout.
     */
    fun createView(item: NativeResponse): View {
        ConfigValueHolder.log(
            decodeText(byteArrayOf(), 178),
            NativeStringDecoder.decode(byteArrayOf(), 42) + item.materialType
        )
        if (item.materialType == NativeResponse.MaterialType.VIDEO) {
            // The video branch needs an activity rather than the application context, so it takes
            // the tracked current activity and falls back to ContextHookActivity only when none is
            // known.
            val activity = ActivityTracker.getInstanceLazy().getCurrentActivity() ?: ContextHookActivity.getActivityLazy()
            val video = XNativeView(activity).apply {
                setShowProgress(true)
                setProgressBarColor(android.graphics.Color.GRAY)
                setProgressBackgroundColor(android.graphics.Color.BLACK)
                setProgressHeightInDp(1)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundColor(android.graphics.Color.BLACK)
                setNativeVideoListener(VideoListener())
                setNativeItem(item)
                // Rendering is queued with post, so it runs after this setup block has bound the
                // listener and the item.
                post { renderVideo(this) }
            }
            return video
        }
        // The image branch, unlike the video one, uses the application context.
        return ImageView(AppInfoUtils.getContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_XY
            val main = item.imageUrl
            // A null list and an empty list both become "", so the selection below only has to
            // test for emptiness.
            val multi = item.multiPicUrls?.firstOrNull().orEmpty()
            val icon = item.iconUrl
            // Prefer the main image, then the first multi-picture URL, then the icon
            val finalUrl = when {
                !main.isNullOrEmpty() -> main
                multi.isNotEmpty() -> multi
                !icon.isNullOrEmpty() -> icon
                else -> ""
            }
            // Logs each candidate URL and then the chosen one.
            ConfigValueHolder.log(NativeStringDecoder.decode(byteArrayOf(), 22), TextHelper.appendDecoded(byteArrayOf(), 148, StringBuilder(), main))
            ConfigValueHolder.log(decodeText(byteArrayOf(), 247), TextHelper.concatDecoded(byteArrayOf(), 67, StringBuilder(), multi))
            ConfigValueHolder.log(decodeText(byteArrayOf(), 110), TextHelper.appendDecoded(byteArrayOf(), 85, StringBuilder(), icon))
            ConfigValueHolder.log(decodeText(byteArrayOf(), 80), TextHelper.appendDecoded(byteArrayOf(), 185, StringBuilder(), finalUrl))
            // For example, a null main image, multi URLs ["b"] and icon "c" give "b"; if all three
            // are missing, the bundled R.mipmap.q8l is loaded instead.
            if (finalUrl.isNotEmpty()) {
                ImageLoader2.getInstance().loadWithDefaultSize(this, finalUrl)
            } else {
                ImageLoader2.getInstance().loadWithDefaultSize(this, R.mipmap.q8l)
            }
        }
    }

    private fun renderVideo(view: XNativeView) {
        view.render()
    }

    /**
     * Each callback only writes a log entry and leaves playback and view state unchanged.
     */
    class VideoListener : INativeVideoListener {
        override fun onCompletion() {
            ConfigValueHolder.log(decodeText(byteArrayOf(), 101), decodeText(byteArrayOf(), 93))
        }

        override fun onError() {
            ConfigValueHolder.log(NativeStringDecoder.decode(byteArrayOf(), 15), decodeText(byteArrayOf(), 141))
        }

        override fun onPause() {
            ConfigValueHolder.log(decodeText(byteArrayOf(), 53), NativeStringDecoder.decode(byteArrayOf(), 209))
        }

        override fun onRenderingStart() {
            ConfigValueHolder.log(decodeText(byteArrayOf(), 17), decodeText(byteArrayOf(), 224))
        }

        override fun onResume() {
            ConfigValueHolder.log(NativeStringDecoder.decode(byteArrayOf(), 159), NativeStringDecoder.decode(byteArrayOf(), 120))
        }
    }
}
