/*
 * Presents an AdRenderer's views through the AdViewSlots getters, together with the container and
 * view list it was built with. Several getters read renderer views under other names: CTA text
 * returns the title view, title returns the description view, CTA returns the close view, and the
 * padding target returns the action button. The same clickViews list serves both content and
 * non-click views.
 */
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

    override fun getAdType(): Int = ad.layoutId

    override fun getAdContainer(): ViewGroup? = container

    override fun getContainerView(): View? = ad.getMarkView()

    override fun getMediaContainer(): ViewGroup? = ad.getMediaContainer()

    override fun getContentView(): List<View> = clickViews

    override fun getIconView(): ImageView? = ad.getIconView()

    override fun getCtaTextView(): TextView? = ad.getTitleView()

    override fun getTitleView(): TextView? = ad.getDescView()

    override fun getCtaView(): View? = ad.getCloseView()

    /**
     * Close and logo slots are always null here, whatever the renderer holds.
     */
    override fun getCloseView(): View? = null

    override fun getLogoView(): View? = null

    override fun getPaddingTarget(): TextView? = ad.getActionButtonView()

    override fun getNonClickViews(): List<View> = clickViews
}
