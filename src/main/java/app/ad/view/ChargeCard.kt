/*
 * Concrete card that inflates its own layout, exposes one inner view as the media container and
 * can pad another. When a padding Rect is given, it is applied to that view on each inflate.
 */
package app.ad.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.space.ViewSpec
import com.x.q.NativeStringDecoder
import com.huandg.charge.R

class ChargeCard @JvmOverloads constructor(private val padding: Rect? = null) :
    CardItemBase() {
    class Views {
        var contentView: View? = null
        var paddingTarget: View? = null
    }

     private val views: Views = Views()

     override fun inflateView(
        context: Context,
        container: ViewGroup,
        spec: ViewSpec
    ): View {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.xmp,
            container, false
        )
        views.paddingTarget = itemView.findViewById<View?>(R.id.a4x)
        views.contentView = itemView.findViewById<View?>(R.id.qgh)
        // With padding given, the layout must contain the padding view, or the non-null assertion
        // throws.
        if (this.padding != null) {
            views.paddingTarget!!.setPadding(
                padding.left,
                padding.top,
                padding.right,
                padding.bottom
            )
        }
        return itemView
    }

    override fun getMediaContainer(): ViewGroup? {
        // Null when inflateView has not run or the found view is not a ViewGroup, and then
        // renderView skips the media step.
        return views.contentView as? ViewGroup
    }

    /**
     * The layout resource id doubles as the ad type.
     */
    override fun getAdType(): Int {
        return R.layout.xmp
    }

    companion object {
        @JvmField
        val TAG5: String = NativeStringDecoder.decodeString(byteArrayOf(), 213)
    }
}
