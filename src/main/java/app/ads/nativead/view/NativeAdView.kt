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

class NativeAdView(var clickListener: View.OnClickListener?) : AdRenderer() {
    private lateinit var binding: TabBinding

    private fun handleClick(view: View) {
        clickListener?.onClick(view)
    }

    override fun getRoot(context: Context, group: ViewGroup, data: TileItem): View {
        this.binding = TabBinding.inflate(LayoutInflater.from(context), group, false)
        this.binding.clickArea.setOnClickListener { view: View -> handleClick(view) }
        return this.binding.root
    }

    override val titleView: TextView
        get() = binding.title
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer
    override val descView: TextView
        get() = binding.desc
    override val logoView: ImageView
        get() = binding.logo
    override val actionButtonView: TextView
        get() = binding.actionButton
    override val closeView: View
        get() = binding.closeView
}
