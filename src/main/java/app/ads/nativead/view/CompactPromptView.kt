/*
 * Supplies a compact ad layout to the AdRenderer base: getRoot inflates a view binding, and each
 * getter returns one child view from it. Every getter reads the lateinit binding, so getRoot must
 * run first or the getter throws.
 */
package app.ads.nativead.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.report.TileItem
import app.ad.view2.AdRenderer
import app.core.ui.layout.AdViewModel

class CompactPromptView : AdRenderer() {
    /**
     * This is replaced on every getRoot call, so the getters always point at the most recently
     * inflated layout.
     */
    private lateinit var binding: AdViewModel
    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        item: TileItem
    ): View {
        binding = AdViewModel.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }


    override fun getTitleView(): TextView? {
        return binding.titleView
    }


    override fun getActionButtonView(): TextView? {
        return binding.actionButton
    }

    override fun getLogoView(): ImageView? {
        return binding.logoView
    }


    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getCloseView(): View? {
        return binding.closeView
    }

}
