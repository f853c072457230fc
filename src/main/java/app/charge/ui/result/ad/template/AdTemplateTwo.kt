/*
 * Renders an ad into the AdTemplateTwo binding. getRoot inflates it without attaching it to the
 * container and stores it, and the getters return the close, mark, logo, title, button and media
 * views from it.
 */
package app.charge.ui.result.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.report.TileItem
import app.ad.view2.AdRenderer
import app.charge.ui.result.databinding.AdTemplateTwoBinding
import com.huandg.charge.R

class AdTemplateTwo : AdRenderer() {

    /**
     * Holds only the last binding that getRoot produced. Before the first call, every getter
     * yields null.
     */
    private var binding: AdTemplateTwoBinding? = null

    override val layoutId = R.layout.fa5

    override fun getRoot(context: Context, container: ViewGroup, item: TileItem): View {
        return AdTemplateTwoBinding.inflate(LayoutInflater.from(context), container, false).apply {
            binding = this
        }.root
    }

    override fun getCloseView() = binding?.closeView

    override fun getMarkView() = binding?.markView

    override fun getLogoView() = binding?.logoView

    override fun getTitleView() = binding?.titleView

    override fun getActionButtonView() = binding?.actionButton

    override fun getMediaContainer() = binding?.mediaContainer
}
