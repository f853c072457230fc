/*
 * Adapts an AdRenderer to the CardItemBase view contract. inflateView builds its root through
 * holder.getRoot, passing render data from NativeAdMapper.createRenderData. Each view getter
 * returns one of the holder's views.
 */
package app.ads.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view2.AdRenderer
import ad.space.ViewSpec
import app.ad.view.CardItemBase

class NativeAdViewBinder(holder: AdRenderer) : CardItemBase() {

    val holder: AdRenderer = holder

    override fun inflateView(context: Context, parent: ViewGroup, spec: ViewSpec): View {
        return holder.getRoot(context, parent, NativeAdMapper.createRenderData(holder, spec))
    }

    override fun getTitleView(): TextView? {
        // The getters are cross-wired. The title getter returns the description view, the CTA
        // getter returns the close view, the CTA text getter returns the title view, and the
        // padding target is the action button. Check callers before changing any pairing.
        return holder.getDescView()
    }

    override fun getAdType(): Int {
        return holder.layoutId
    }

    override fun getPaddingTarget(): TextView? {
        return holder.getActionButtonView()
    }

    override fun getMediaContainer(): ViewGroup? {
        return holder.getMediaContainer()
    }

    override fun getCtaView(): View? {
        return holder.getCloseView()
    }

    override fun getCtaTextView(): TextView? {
        return holder.getTitleView()
    }

    override fun getIconView(): ImageView? {
        return holder.getIconView()
    }
}
