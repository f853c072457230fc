package app.ads.render

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.AdViewSlots
import app.ad.view2.AdRenderer

/**
 * Native广告视图绑定
 */
class AdViewBinding(
    val ad: AdRenderer,
    val container: ViewGroup?,
    val clickViews: List<View>
) : AdViewSlots {

    override val adType: Int
        get() = ad.layoutId

    override val adContainer: ViewGroup?
        get() = container

    override val containerView: View
        get() = ad.markView

    override val mediaContainer: ViewGroup
        get() = ad.mediaContainer

    override val contentView: List<View>
        get() = clickViews

    override val iconView: ImageView
        get() = ad.iconView

    override val ctaTextView: TextView
        get() = ad.titleView

    override val titleView: TextView
        get() = ad.descView

    override val ctaView: View
        get() = ad.closeView

    override val closeView: View?
        get() = null

    override val logoView: View?
        get() = null

    override val paddingTarget: TextView
        get() = ad.actionButtonView

    override val nonClickViews: List<View>
        get() = clickViews
}
