/*
 * Supplies the views of a native ad layout to AdRenderer. getRoot inflates TabBinding and routes
 * taps on clickArea to clickListener. Every getter reads the lateinit binding, so calling one
 * before getRoot throws UninitializedPropertyAccessException. Each getRoot call replaces binding,
 * so the getters return views from the latest inflation.
 */
package app.ads.nativead.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativead.databinding.TabBinding
import app.report.TileItem
import app.ad.view2.AdRenderer

/**
 * clickListener is read at tap time, so replacing it later redirects clicks, and null ignores
 * them.
 */
class NativeAdView(var clickListener: View.OnClickListener?) : AdRenderer() {
    private lateinit var binding: TabBinding

    private fun handleClick(view: View) {
        clickListener?.onClick(view)
    }

    override fun getRoot(context: Context, group: ViewGroup, data: TileItem): View {
        // The data argument is not used in building the view.
        this.binding = TabBinding.inflate(LayoutInflater.from(context), group, false)
        this.binding.clickArea.setOnClickListener { view: View -> handleClick(view) }
        return this.binding.root
    }

    override fun getTitleView(): TextView =
        binding.title
    override fun getMediaContainer(): ViewGroup =
        binding.mediaContainer
    override fun getDescView(): TextView =
        binding.desc
    override fun getLogoView(): ImageView =
        binding.logo
    override fun getActionButtonView(): TextView =
        binding.actionButton
    override fun getCloseView(): View =
        binding.closeView
}
