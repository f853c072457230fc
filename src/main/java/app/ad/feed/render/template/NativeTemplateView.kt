/*
 * Renders a native ad tile by inflating a data-bound layout and handing its child views to
 * AdRenderer through the getter overrides. getRoot must run before any getter or registerView,
 * because it assigns the lateinit binding; earlier access throws
 * UninitializedPropertyAccessException. Each getRoot call also scales the close view's size.
 * registerView then shows either the icon or the media container, depending on the caption.
 */
package app.ad.feed.render.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.feed.databinding.TemplateBinding
import lib.module.common.log.Logger
import app.report.TileItem
import app.ad.view2.AdRenderer
import app.text.codec.impl.core.TextDecoder
import com.guard.text.StringDecoder
import com.huandg.charge.R

/**
 * Multiplies the close view's layout width and height; the default of 1.0 leaves them unchanged.
 */
open class NativeTemplateView(@JvmField var scale: Float = 1.0F) : AdRenderer() {
    /**
     * Replaced on every getRoot call, so the getters return views from the latest inflation.
     */
    lateinit var binding: TemplateBinding

    override val layoutId: Int
        get() = R.layout.hj5

    override fun getRoot(context: Context, viewGroup: ViewGroup, tileItem: TileItem): View {
        val inflater = LayoutInflater.from(context)
        // Passing false returns the root unattached; viewGroup only supplies the layout params.
        this.binding = DataBindingUtil.inflate<TemplateBinding>(
            inflater, R.layout.hj5, viewGroup, false, DataBindingUtil.getDefaultComponent()
        )

        val layoutParams = this.binding.closeView.getLayoutParams()
        // For example, width 40 at scale 1.5 becomes 60, and 40 at 0.33 gives 13.2, which toInt
        // truncates to 13.
        layoutParams.width = (layoutParams.width.toFloat() * this.scale).toInt()
        layoutParams.height = (layoutParams.height.toFloat() * this.scale).toInt()
        this.binding.closeView.setLayoutParams(layoutParams)

        return this.binding.getRoot()
    }

    override fun getMediaContainer(): ViewGroup {
        return this.binding.mediaContainer
    }

    override fun getTitleView(): TextView {
        return this.binding.titleView
    }

    override fun getDescView(): TextView {
        return this.binding.descView
    }

    override fun getCloseView(): View {
        return this.binding.closeView
    }

    override fun getActionButtonView(): TextView {
        return this.binding.actionButton
    }

    override fun getIconView(): ImageView {
        return this.binding.iconView
    }

    override fun registerView(context: Context, viewGroup: ViewGroup, tileItem: TileItem) {
        super.registerView(context, viewGroup, tileItem)

        tileItem.clickListener
        // An empty caption counts as having no icon.
        val isHasIcon = tileItem.caption.length > 0

        Logger.log(StringDecoder.decode(byteArrayOf(), 76) + viewGroup + TextDecoder.decodeText(byteArrayOf(), 104) + tileItem.caption + StringDecoder.decode(byteArrayOf(), 6) + tileItem)

        // With a caption the icon is shown, otherwise the media container is.
        this.binding.mediaContainer.setVisibility(if (isHasIcon xor true) 0 else 8)
        // 0 is View.VISIBLE and 8 is View.GONE, which also frees the view's layout space; "xor
        // true" negates isHasIcon.
        this.binding.iconView.setVisibility(if (isHasIcon) 0 else 8)
    }
}
