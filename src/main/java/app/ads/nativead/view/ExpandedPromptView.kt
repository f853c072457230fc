/*
 * Supplies an expanded ad layout to the AdRenderer base: getRoot inflates a view binding, and each
 * getter returns one of its child views. The getters read the lateinit binding and throw if
 * getRoot has not run yet.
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
import app.core.ui.layout.ExpandedPromptBinding

class ExpandedPromptView : AdRenderer() {
    private lateinit var binding: ExpandedPromptBinding
    override fun getRoot(
        context: Context, parent: ViewGroup, item: TileItem) : View {
        // Inflating against parent without attaching lets the parent's layout params apply, while
        // the caller adds the root itself.
        binding = ExpandedPromptBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun getDescView(): TextView? {
        return binding.descView
    }

    override fun getIconView(): ImageView? {
        return binding.iconView
    }


    override fun getActionButtonView(): TextView? {
        return binding.actionButton
    }

    override fun getCloseView(): View? {
        return binding.closeView
    }



}
