/*
 * Builds the view that displays a single feed ad: video ads get a black, full-size FrameLayout
 * hosting the SDK-supplied ad view, and every other ad gets a full-size ImageView stretched with
 * FIT_XY. For video, the container's height is fixed after layout to match the ad's aspect ratio.
 * For images, the picture URL is chosen from the first list image, then the icon, and a bundled
 * resource is used when neither is valid.
 */
package ad.feed.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.crypto.Base64Xor as Base64XorKt
import app.image.loader.ImageLoader2
import app.logging2.AdLogger
import app.router.startup.util.ScreenUtils
import app.text.builder.TextHelper
import app.util.AppInfoUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.huandg.charge.R
import com.x.q.StringDecryptor

object FeedAdViewBuilder {

    @JvmField
    val TAG = StringDecryptor.decodeString(
        byteArrayOf(),
        235
    )

    private fun fitLayoutAspectRatio(layout: FrameLayout, ad: TTFeedAd) {
        val width = layout.width
        // Keeps the layout's current width and derives the height from the ad's width-to-height
        // ratio. For example, a width of 1080 with a 640x360 ad gives a ratio of about 1.78, so
        // the height becomes 607.
        val height = (width / (ad.adViewWidth.toDouble() / ad.adViewHeight)).toInt()
        ScreenUtils.setViewSize(layout, width, height)
    }

    /**
     * 根据穿山甲广告创建视频/图片视图
     */
    fun createAdView(ad: TTFeedAd): View {
        // image mode 5 is a video ad
        return if (ad.imageMode == 5) {
            val contentVideo = FrameLayout(AppInfoUtils.getContext()).apply {
                layoutParams = FrameLayout.LayoutParams(-1, -1)
                setBackgroundColor(0xFF000000.toInt())
            }
            val videoView = ad.adView
            // Posting defers the resize until after the container has been laid out, because its
            // width is still 0 before that.
            contentVideo.post { fitLayoutAspectRatio(contentVideo, ad) }
            // The ad view is attached only when it has no parent, since adding a view that already
            // has a parent throws.
            if (videoView.parent == null) {
                contentVideo.removeAllViews()
                contentVideo.addView(videoView)
            }
            // Every callback is empty, so video playback events are received but ignored.
            ad.setVideoAdListener(object : TTFeedAd.VideoAdListener {
                override fun onVideoAdStartPlay(ad: TTFeedAd) {}
                override fun onVideoAdPaused(ad: TTFeedAd) {}
                override fun onVideoAdContinuePlay(ad: TTFeedAd) {}
                override fun onProgressUpdate(current: Long, duration: Long) {}
                override fun onVideoAdComplete(ad: TTFeedAd) {}
                override fun onVideoError(errorCode: Int, extraCode: Int) {}
                override fun onVideoLoad(ad: TTFeedAd) {}
            })
            contentVideo
        } else {
            val iv = ImageView(AppInfoUtils.getContext()).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                scaleType = ImageView.ScaleType.FIT_XY
            }
            val img = ad.imageList[0]
            val icon = ad.icon
            // Uses the first valid source in order: the first list image, then the icon. If
            // neither is valid it falls back to an empty string, which selects the bundled image
            // below.
            val url = when {
                img.isValid -> img.imageUrl
                icon.isValid -> icon.imageUrl
                else -> ""
            }
            AdLogger.log(
                Base64XorKt.decodeText(
                    byteArrayOf(),
                    131
                ),
                TextHelper.decodeAndAppend(
                    byteArrayOf(),
                    94,
                    StringBuilder(),
                    url
                )
            )
            if (url.isNotEmpty()) {
                ImageLoader2.getInstance().loadWithDefaultSize(iv, url)
            } else {
                ImageLoader2.getInstance().loadWithDefaultSize(iv, R.mipmap.q8l)
            }
            iv
        }
    }
}
